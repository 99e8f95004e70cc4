/*
 * Moves a chip into the games screen's top chip group whenever its checked state changes. It also
 * reveals panelView and gives the chip a close icon that removes the chip from that group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class ThreeChipListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final SinglePattiGamesEX games;

    public ThreeChipListener(SinglePattiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached from its current group before
        // it is added. isChecked is not consulted, so unchecking moves the chip too.
        if (chip.getParent() != null) {
            ViewGroup chipGroup = (ViewGroup) chip.getParent();
            chipGroup.removeView(chip);
        }

        games.topChipGroup.addView(chip);
        games.panelView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                games.topChipGroup.removeView(chip);
            }
        });
    }
}
