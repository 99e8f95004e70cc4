/*
 * Moves a chip into ActivityKingGameJodi.chipGroup whenever its checked state changes and shows its close
 * icon, which removes the chip from the group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityKingGameJodi;

public class KingJodiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityKingGameJodi games;
    public final Chip chip;

    public KingJodiChipListener(ActivityKingGameJodi games, Chip chip) {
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

        games.chipGroup.addView(chip);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                games.chipGroup.removeView(chip);
            }
        });
    }
}
