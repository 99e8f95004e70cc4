/*
 * Checked-change listener that moves its chip from wherever it sits into the activity's top chip
 * group, shows the panel view and lets the chip's close icon remove it again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class SinglePattiChipListener implements CompoundButton.OnCheckedChangeListener {

    public final SinglePattiGamesEX activity;
    public final Chip chip;

    public SinglePattiChipListener(SinglePattiGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Detaching first is required because a View can have only one parent, and addView would
        // otherwise throw IllegalStateException. The move happens on both check and uncheck.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove the Chip from its parent
        }
        activity.topChipGroup.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.topChipGroup.removeView(chip);
            }
        });
    }
}
