/*
 * Backs the e1.w_2 base with two parallel lists, fragments and titles, which both start empty and
 * must be filled in step, so that index i of each refers to the same entry.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends e1.w_2 {
   public final List<Fragment> fragments;
   public final List<String> titles;

   @Override
   public int c() {
      // c reports the fragment count, so titles must hold at least that many entries for e to
      // succeed.
      return this.fragments.size();
   }

   @Override
   public int d(Object fragment) {
      int index = fragments.indexOf(fragment);
      // -2 marks a fragment that is no longer in the list
      return index == -1 ? -2 : index;
   }

   @Override
   public CharSequence e(int index){
      // An index past the end of titles throws IndexOutOfBoundsException.
      return titles.get(index);
   }

   public FragmentTabAdapter(e1.r_2 fragmentManager) {
      super(fragmentManager);
      this.fragments = new ArrayList<>();
      this.titles = new ArrayList<>();
   }
}
