/*
 * Listener that, when its chip becomes checked, moves the chip into the activity's selectedChips
 * group, shows the progress view and makes the close icon remove the chip from that group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

public class StarLinePattiChipListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityStarLineGameSinglePatti activity;
    public final Chip chip;

    public StarLinePattiChipListener(ActivityStarLineGameSinglePatti activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking does nothing, so only a check moves the chip.
        if (!checked) {
            return;
        }
        // A view may have only one parent, so it is detached before addView to avoid
        // IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove the Chip from its parent
        }
        activity.selectedChips.addView(chip);
        activity.progressView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.selectedChips.removeView(chip);
            }
        });
    }
}
