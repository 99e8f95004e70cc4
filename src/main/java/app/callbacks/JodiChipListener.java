/*
 * Moves a chip into JodiGamesEX.jodiGroup whenever its checked state changes and shows its close
 * icon, which removes the chip from the group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.JodiGamesEX;

public class JodiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final JodiGamesEX games;
    public final Chip chip;

    public JodiChipListener(JodiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; adding it while still
        // attached would throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        games.jodiGroup.addView(chip);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                games.jodiGroup.removeView(chip);
            }
        });
    }
}
