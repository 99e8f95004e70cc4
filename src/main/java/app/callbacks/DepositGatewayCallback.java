/*
 * Turns the gateway list returned by a deposit-options request into the set of payment-gateway
 * views shown on the deposit screen. The callback parses the body, clears the screen's gateway
 * container, then walks the data array in order. For each of fifteen known gateway names it
 * appends that gateway's prebuilt layout when the app list holds a fixed token. It then hides the
 * whole layout unless status is "1", or else hides each method icon and the best-choice label
 * whose flag is not "1". All views come from the one PaymentDepositOptions object given to the
 * constructor.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pritador.project.sm.PaymentDepositOptions;

import java.util.Arrays;

import helpers.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view reached through options must already be built before a successful response arrives,
 * because each branch dereferences its fields with no null check.
 */
public class DepositGatewayCallback implements retrofit2.Callback<String> {
    public DepositGatewayCallback(PaymentDepositOptions options) {
        this.options = options;
    }

    /**
     * The screen that created this callback holds the same object, so the children added and
     * visibility changes made here show up directly on that screen; the callback itself never sets
     * anything back to VISIBLE.
     */
    public final PaymentDepositOptions options;

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // A network or conversion failure only logs, passing the throwable, a builder seeded with
        // "onFailure " and the options tag to Helpers.logThrowable; the container keeps whatever
        // views an earlier response put there, or stays empty.
        Helpers.logThrowable(t, new StringBuilder("onFailure "), options.tag);
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Non-2xx responses fall through with no change at all, so the container keeps its
        // previous contents.
        if (response.isSuccessful()) {
            // The whole body is written to the debug log under options.tag before it is parsed.
            Log.d(options.tag, "onResponse Gateway status: " + response.body());
            try {
                // Parsing and the data lookup both happen before removeAllViews, so a body that is
                // not a JSON object, or one without a data array, throws JSONException before the
                // container is cleared and the previous views stay on screen.
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray dataArray = jsonObject.getJSONArray("data");

                // Clearing first detaches layouts added by an earlier response, so the same layout
                // objects can be appended again; without it a repeat response would hand addView a
                // child that still has a parent, which throws IllegalStateException.
                options.gatewayContainer.removeAllViews();

                // Container order follows array order because addView appends at the end: data
                // listing gateway B then gateway A puts B's layout before A's. Elements whose name
                // matches none of the branches are skipped without any effect.
                for (int i = 0; i < dataArray.length(); i++) {
                    // Each element must be an object with a gatewayname string; otherwise
                    // getJSONObject or getString throws and the loop stops at this index.
                    JSONObject element = dataArray.getJSONObject(i);
                    String gname = element.getString("gatewayname");
                    // Names are matched exactly and case-sensitively, so a name differing in case
                    // or with surrounding spaces falls through every branch and nothing is added
                    // for it.
                    if (gname.equals("Paymero")) {
                        // The app field is a comma-separated list split without trimming: "x,T"
                        // yields ["x","T"] and matches the token T, while "x, T" yields ["x"," T"]
                        // and does not, because the token must equal a whole entry.
                        String[] type = element.getString("app").split(",");
                        // When the token is absent the layout is never added, yet the status and
                        // flag checks below still change its visibility, so a later response that
                        // does add it shows those hidden states.
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.paymeroLayout);

                        // Only the exact string "1" counts as enabled; values such as "0", "" or
                        // "true" all take the hiding path.
                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            // The layout stays in the container but is GONE, so it takes no space
                            // and its sub-views are left as they were.
                            options.paymeroLayout.setVisibility(View.GONE);
                        } else {
                            // Each method flag works the same way: any value other than "1" hides
                            // the matching sub-view. Since nothing sets a view back to VISIBLE, a
                            // sub-view hidden by one response stays hidden after later ones on the
                            // same screen.
                            if (!element.getString("netbanking").equals("1"))
                                options.paymeroNetBankingLayout.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.paymeroUpiLayout.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.paymeroWalletLayout.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"));
                            // best_choice is read last; a missing key here throws after this
                            // layout was already added and its sub-views already hidden, and the
                            // rest of the array is not processed.
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.paymeroBestChoiceText.setVisibility(View.GONE);
                        }

                    } else if (element.getString("gatewayname").equals("Rupeepay")) {
                        // Same steps as the first branch for this gateway: append on token match,
                        // hide the layout unless status is "1", otherwise hide each method icon
                        // and the best-choice label whose flag is not "1".
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.rupeepayLayout);

                        // A missing status, netbanking, upi, wallets, cards or best_choice key
                        // throws here just as in the first branch, stopping the loop after this
                        // layout was appended.
                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.rupeepayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.rupeepayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.rupeepayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.rupeepayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.rupeepayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.rupeepayBestChoiceText.setVisibility(View.GONE);
                        }


                    } else if (element.getString("gatewayname").equals("Sabpaisa")) {
                        // Same add-then-hide steps again, using this gateway's own layout, four
                        // method icons and best-choice label.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.subpaisaLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.subpaisaLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.subpaisaNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.subpaisaUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.subpaisaWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.subpaisaCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.subpaisaBestChoiceText.setVisibility(View.GONE);
                        }

                    } else if (element.getString("gatewayname").equals("Payg")) {
                        String[] type = element.getString("app").split(",");
                        // This gateway needs PaymentDepositOptions.isTermsEnabled(options) to
                        // return true as well as the token match; when it is false the layout
                        // stays out of the container, though its visibility is still set below.
                        if (PaymentDepositOptions.isTermsEnabled(options) && Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.payGLayout);

                        String status = element.getString("status");
                        // The test is written the other way round, with the hiding in the else,
                        // but the outcome matches the other branches: status "1" filters the
                        // icons, anything else hides the whole layout.
                        if (status.equals("1")) {

                            if (!element.getString("netbanking").equals("1"))
                                options.payGNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.payGUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.payGWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.payGCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.payGBestChoiceText.setVisibility(View.GONE);
                        } else
                            options.payGLayout.setVisibility(View.GONE);

                    } else if (element.getString("gatewayname").equals("Apcopay")) {
                        // Same pattern as the branches above, driving this gateway's layout, icons
                        // and best-choice label.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.apcopayLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.apcopayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.apcopayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.apcopayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.apcopayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.apcopayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.apcopayBestChoiceText.setVisibility(View.GONE);
                        }

                    } else if (element.getString("gatewayname").equals("Rushpay")) {
                        // Same pattern again; each branch reads its flags independently, so this
                        // gateway's result does not depend on earlier elements.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.rushpayLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.rushpayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.rushpayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.rushpayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.rushpayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.rushpayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.rushpayBestChoiceText.setVisibility(View.GONE);
                        }


                    } else if (element.getString("gatewayname").equals("OurUPI")) {
                        // Appended on the same token rule as the other gateways.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.ourUpiLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.ourUpiLayout.setVisibility(View.GONE);
                        } else {
                            element.getString("netbanking").equals("1");
                            element.getString("upi").equals("1");
                            element.getString("wallets").equals("1");
                            element.getString("cards").equals("1");
                            // In this branch only best_choice changes a view, so with status "1"
                            // the layout stays fully visible apart from that label.
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.ourUpiBestChoiceText.setVisibility(View.GONE);
                        }

                    } else if (element.getString("gatewayname").equals("Cashfree")) {
                        // Same add-then-hide pattern with this gateway's four icons and label.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.cashfreeLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.cashfreeLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.cashfreeNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.cashfreeUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.cashfreeWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.cashfreeCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.cashfreeBestChoiceText.setVisibility(View.GONE);
                        }

                    } else if (element.getString("gatewayname").equals("Instamojo")) {
                        // Same steps for this gateway; when status is not "1" the loop moves
                        // straight on to the next element.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.instamojoLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.instamojoLayout.setVisibility(View.GONE);
                            continue;
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.instamojoNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.instamojoUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.instamojoWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.instamojoCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.instamojoBestChoiceText.setVisibility(View.GONE);
                        }

                    } else if (element.getString("gatewayname").equals("SUPI")) {
                        // Appended on the same token rule as the rest.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.sUpiLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.sUpiLayout.setVisibility(View.GONE);
                        } else {
                            element.getString("netbanking").equals("1");
                            element.getString("upi").equals("1");
                            element.getString("wallets").equals("1");
                            element.getString("cards").equals("1");
                            // As in the earlier branch that reads the same keys, only best_choice
                            // affects a view here, hiding the label when its value is not "1".
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.sUpiBestChoiceText.setVisibility(View.GONE);
                        }
                    } else if (element.getString("gatewayname").equals("Pay5")) {
                        // Same pattern for this gateway's layout, icons and label.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.pay5Layout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.pay5Layout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.pay5NetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.pay5UpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.pay5WalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.pay5CardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.pay5BestChoiceText.setVisibility(View.GONE);
                        }
                    } else if (element.getString("gatewayname").equals("Grezpay")) {
                        // Same pattern; the layout is appended before any flag is read, so a bad
                        // flag still leaves it in the container.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.grezpayLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.grezpayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.grezpayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.grezpayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.grezpayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.grezpayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.grezpayBestChoiceText.setVisibility(View.GONE);
                        }
                    } else if (element.getString("gatewayname").equals("Zaakpay")) {
                        // Same pattern for this gateway.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.zaakpayLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.zaakpayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.zaakpayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.zaakpayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.zaakpayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.zaakpayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.zaakpayBestChoiceText.setVisibility(View.GONE);
                        }
                    } else if (element.getString("gatewayname").equals("Atompay")) {
                        // Same pattern for this gateway.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.atompayLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.atompayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.atompayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.atompayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.atompayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.atompayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.atompayBestChoiceText.setVisibility(View.GONE);
                        }
                    } else if (element.getString("gatewayname").equals("Zenpay")) {
                        // Last recognised name; a new gateway needs its own branch in this chain,
                        // since unmatched names are ignored.
                        String[] type = element.getString("app").split(",");
                        if (Arrays.asList(type).contains("sattamatkaapp"))
                            options.gatewayContainer.addView(options.zenpayLayout);

                        String status = element.getString("status");
                        if (!status.equals("1")) {
                            options.zenpayLayout.setVisibility(View.GONE);
                        } else {
                            if (!element.getString("netbanking").equals("1"))
                                options.zenpayNetBankingIcon.setVisibility(View.GONE);
                            if (!element.getString("upi").equals("1"))
                                options.zenpayUpiIcon.setVisibility(View.GONE);
                            if (!element.getString("wallets").equals("1"))
                                options.zenpayWalletIcon.setVisibility(View.GONE);
                            if (!element.getString("cards").equals("1"))
                                options.zenpayCardIcon.setVisibility(View.GONE);
                            boolean bestChoice = element.getString("best_choice").equals("1");
                            if (!bestChoice)
                                options.zenpayBestChoiceText.setVisibility(View.GONE);
                        }
                    }
                }

            } catch (JSONException e) {
                // Only JSONException is caught: a bad element ends the loop, layouts already
                // appended stay and later ones are never added. With three elements and a missing
                // status in the second, the first gateway's layout remains, the second is appended
                // but unfiltered, and the third never appears.
                e.printStackTrace();
            }
        }
    }
}
