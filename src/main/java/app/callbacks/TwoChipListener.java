/*
 * Whenever the chip's checked state changes, moves the chip into the SinglePattiGamesEX top chip
 * group, makes panelView visible and gives the chip a close icon that removes it from that group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class TwoChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX games;
    public final Chip chip;

    public TwoChipListener(SinglePattiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // A view can have only one parent, and addView throws for a child that is still attached,
        // so the chip is detached first. The flag b is never read, so unchecking the chip moves it
        // in the same way.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        games.topChipGroup.addView(chip);

        games.panelView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        games.topChipGroup.removeView(chip);
                    }
                });
    }
}
