/*
 * Moves a chip into the top chip group of a SinglePattiGamesEX screen whenever its checked state
 * changes. It also makes the panel visible and gives the chip a close icon that takes it out of
 * that group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX pattiGamesActivity;
    public final Chip chip;

    public ChipCheckedChangeListener(SinglePattiGamesEX activity, Chip chip) {
        this.pattiGamesActivity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view may have only one parent, so the chip is detached before addView. isChecked is
        // ignored, so unchecking moves the chip too.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // Add the chip to the top chip group
        pattiGamesActivity.topChipGroup.addView(chip);
        pattiGamesActivity.panelView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        // Closing removes the chip from the top group only; it is not put back in its former
        // group, and the panel stays visible.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove the chip from the top chip group when its close icon is clicked
                pattiGamesActivity.topChipGroup.removeView(chip);
            }
        });
    }
}
