/*
 * Moves a chip into the activity's selectedChipGroup whenever it is checked, and shows
 * the activity's progressView. It also gives the chip a close icon that removes it from that group
 * again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

public class ChipToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final ActivityStarLineGameSinglePatti activity;
  public final Chip chip;


  public ChipToggleListener(ActivityStarLineGameSinglePatti activity, Chip chip) {
    this.activity=activity;
    this.chip=chip;
  }
  /**
   * Unchecking returns at once, so only checking moves the chip.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (!isChecked) return;

    // An Android view can have only one parent, so the chip is detached from its current group
    // first. Without this, addView would throw IllegalStateException.
    if (chip.getParent() != null) {
      ((ViewGroup) chip.getParent()).removeView(chip);
    }

    // Move the chip into the selected group
    activity.selectedChips.addView(chip);

    activity.progressView.setVisibility(View.VISIBLE);


    chip.setCloseIconVisible(true);
    // The listener is replaced on each check, so only one close action is ever attached to the
    // chip.
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.selectedChips.removeView(chip);
      }});


  }
}
