/*
 * Moves the chip it was built with into the SinglePattiGamesEX topChipGroup and shows panelView on
 * every checked-state change of the watched button. Because the flag b is not read, this happens
 * on uncheck as well. It then shows the chip's close icon and wires it to remove the chip from
 * that group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.SinglePattiGamesEX;

public class SixChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX contactsFrag;
    public final Chip idText;

    public SixChipListener(SinglePattiGamesEX contactsFrag, Chip namesArrayList) {
        this.contactsFrag = contactsFrag;
        idText = namesArrayList;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Detaching first is required because addView throws IllegalStateException for a view that
        // already has a parent.
        if (idText.getParent() != null) {
            ((ViewGroup) idText.getParent()).removeView(idText);
        }
        contactsFrag.topChipGroup.addView(idText);
        contactsFrag.panelView.setVisibility(View.VISIBLE);
        idText.setCloseIconVisible(true);
        idText.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactsFrag.topChipGroup.removeView(idText);
            }});
    }
}
