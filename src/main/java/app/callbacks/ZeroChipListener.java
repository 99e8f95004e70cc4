/*
 * On every check change of a chip, moves it into SinglePattiGamesEX.topChipGroup, shows panelView
 * and makes its close icon remove it again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class ZeroChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX games;
    public final Chip chip;

    public ZeroChipListener(SinglePattiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; otherwise addView would
        // throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        games.topChipGroup.addView(chip);
        games.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only the chip, and panelView stays visible.
                games.topChipGroup.removeView(chip);
            }
        });
    }
}
