/*
 * Rows of ActivityWinnerOfTheDay: each winner's name and amount, as HighestWinnersAdapter shows them
 * (its callback passes the list first, then the context).
 */
package adapters;

import android.content.Context;

import java.util.List;

import adapter.HighestWinnersAdapter;
import model.Winner;

public class WinnerAdapter extends HighestWinnersAdapter {

    public WinnerAdapter(List<Winner> winners, Context context) {
        super(context, winners);
    }
}
