/*
 * Responds to a check-state change by moving one Chip into SinglePattiGamesEX's topChipGroup and
 * making panelView visible. It also arms the chip's close icon so a tap removes the chip from that
 * group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class FourChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX game;
    public final Chip chip;

    /**
     * The game screen and the chip are fixed at construction; one listener instance serves one
     * chip.
     */
    public FourChipListener(SinglePattiGamesEX f, Chip t) {
        this.game = f;
        this.chip = t;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view may have only one parent, and addView throws IllegalStateException for a view
        // that already has one, so the chip must be detached first.
        if (chip.getParent() != null) {
            ((ViewGroup)chip.getParent()).removeView(chip); // remove from previous parent
        }

        game.topChipGroup.addView(chip);

        game.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon removes the chip only; panelView stays visible afterwards.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game.topChipGroup.removeView(chip);
            }
        });
    }
}
