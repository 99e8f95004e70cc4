/*
 * Each time a chip is checked, moves the chip into
 * ActivityStarLineGameSinglePatti.selectedChips, shows progressView and makes the close icon remove
 * the chip again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

public class StarLineChipListener implements CompoundButton.OnCheckedChangeListener
{
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public StarLineChipListener(ActivityStarLineGameSinglePatti patti, Chip chip)
    {
        this.patti = patti;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked)
    {
        if (!isChecked) return;
        // remove chip from any parent first (if necessary) to prevent crash
        if(chip.getParent() != null)
        {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        patti.selectedChips.addView(chip);
        patti.progressView.setVisibility(View.VISIBLE);

        //allow chip's close icon to be visible
        chip.setCloseIconVisible(true);

        //set listener for a close icon when the chip is clicked. This will allow you to remove your chip
        chip.setOnCloseIconClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the chip is removed, and progressView keeps its visibility.
                patti.selectedChips.removeView(chip);
            }
        });
    }
}
