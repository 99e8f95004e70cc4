/*
 * Moves a jodi chip of ActivityRedBracket into its chipGroup (the bracket's chosen jodis) whenever
 * its checked state changes and shows its close icon, which removes the chip from that group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityRedBracket;

public class RedBracketChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRedBracket activity;
    public final Chip chip;

    public RedBracketChipListener(ActivityRedBracket activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.chipGroup.addView(chip);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.chipGroup.removeView(chip);
            }
        });
    }
}
