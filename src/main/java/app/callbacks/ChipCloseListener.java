/*
 * When the chip is checked, it moves into the single-patti activity's selectedChips layout and the
 * activity's progressView is shown. Its close icon then removes it from that layout again.
 * Unchecking does nothing.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

public class ChipCloseListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;
    public final ActivityStarLineGameSinglePatti pattiActivity;


    public ChipCloseListener(ActivityStarLineGameSinglePatti pattiActivity, Chip chip) {
        this.pattiActivity = pattiActivity;
        this.chip = chip;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;
        // A View can have only one parent, so the chip is detached from its current group first.
        // Without this, addView would throw an IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove the chip from its parent view group
        }
        pattiActivity.selectedChips.addView(chip); // add the chip to the activity's chip layout
        pattiActivity.progressView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        // Closing removes the chip from selectedChips only. It is not returned to its first group,
        // and progressView stays visible.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pattiActivity.selectedChips.removeView(chip);
            }
        });

    }


}
