/*
 * When a chip on ActivityStarLineGameSinglePatti becomes checked, moves it into selectedChips,
 * makes progressView visible and enables a close icon that takes the chip back out. An unchecked
 * event returns at once.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

public class StarLineChipSelectListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityStarLineGameSinglePatti gameActivity;
    public final Chip chip;


    public StarLineChipSelectListener(ActivityStarLineGameSinglePatti gameActivity, Chip chip) {
        this.gameActivity = gameActivity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) return;

        // Android allows a view only one parent, so the chip is removed from wherever it sits
        // before addView.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        gameActivity.selectedChips.addView(chip);

        gameActivity.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // The close icon only removes the chip from selectedChips; it does not uncheck the chip or
        // hide progressView.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameActivity.selectedChips.removeView(chip);
            }
        });

    }
}
