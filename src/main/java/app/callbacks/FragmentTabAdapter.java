/*
 * Backs the FragmentPagerAdapter base with two parallel lists, fragments and titles, which both start empty and
 * must be filled in step, so that index i of each refers to the same entry.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
   public final List<Fragment> fragments;
   public final List<String> titles;

   @Override
   public int getCount() {
      // getCount reports the fragment count, so titles must hold at least that many entries for getPageTitle to
      // succeed.
      return this.fragments.size();
   }

   @Override
   public int getItemPosition(Object fragment) {
      int index = fragments.indexOf(fragment);
      // -2 marks a fragment that is no longer in the list
      return index == -1 ? -2 : index;
   }

   @Override
   public CharSequence getPageTitle(int index){
      // An index past the end of titles throws IndexOutOfBoundsException.
      return titles.get(index);
   }

   @Override
   public Fragment getItem(int index) {
      return fragments.get(index);
   }

   public FragmentTabAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
      this.fragments = new ArrayList<>();
      this.titles = new ArrayList<>();
   }
}
