/*
 * Fills the gameList of ActivityWacGameProviderList from a JSON response whose "type" picks one of
 * two row shapes. Type "0" maps each "list" element to a GameItem for GameProviderAdapter, and any
 * other type maps different keys into GameItem and uses GameListAdapter. category, fixed at
 * construction, is passed only in the type "0" rows. The progress dialog is dismissed first, and
 * the other outcomes show the "message" from response.errorBody().string() as a toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sm.ActivityWacGameProviderList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GameListAdapter;
import app.adapter.GameProviderAdapter;
import model.GameItem;

public class ProviderResponseCallback implements retrofit2.Callback<String>{

	public final String category;
	public final ActivityWacGameProviderList activity;

	public ProviderResponseCallback(ActivityWacGameProviderList activity, String category) {
		this.activity=activity;
		this.category=category;
	}

	@Override
	public void onResponse(@NonNull retrofit2.Call<String> call1, @NonNull retrofit2.Response<String> response) {
		activity.progressDialog.dismiss();
		if (response.isSuccessful()) {
			if (response.body() != null) {
				Log.i("onSuccess", response.body());
				String responseString = response.body();
				try {

					JSONObject jsonMainNode = new JSONObject(response.body());
					// An empty object such as {} skips both branches, leaving gameList and
					// activity.items as they were.
					if (jsonMainNode.length() > 0) {
						JSONArray data = jsonMainNode.optJSONArray("list");
						// A numeric 0 also matches, since optString renders it as "0"; a missing
						// "type" gives "" and takes the else branch.
						if (jsonMainNode.optString("type").equals("0")){
							for (int i = 0; i < data.length(); i++) {
								JSONObject jsonObject = data.getJSONObject(i);
								String id = jsonObject.optString("id");
								String providerId = jsonObject.optString("provider_id");
								String provider = jsonObject.optString("name");
								String image = jsonObject.optString("provider_image");
								String result = jsonObject.optString("result");
								// Here the seventh argument is the category given to the
								// constructor, while the else branch puts the element's "parent"
								// value in that slot.
								GameItem myGamesList = new GameItem(id, providerId, provider, result, image, activity.currentDate,category);
								// activity.items is never cleared here, so repeated responses add
								// to the existing rows.
								activity.items.add(myGamesList);
							}
							GameProviderAdapter gameListAdapter = new GameProviderAdapter(activity.items,activity);
							LinearLayoutManager manager = new LinearLayoutManager(activity);
							activity.gameList.setLayoutManager(manager);
							activity.gameList.setAdapter(gameListAdapter);
						}else {
							for (int i = 0; i < data.length(); i++) {
								JSONObject jsonObject = data.getJSONObject(i);
								String id = jsonObject.optString("id");
								String idi = jsonObject.optString("name");
								String provider = jsonObject.optString("type");
								String image = jsonObject.optString("image");
								String result = jsonObject.optString("parent");
								String status = jsonObject.optString("provider");
								// optString returns the text "null" for a JSON null, so that
								// literal is replaced with an empty string before use.
								if (status.equals("null")){
									status = "";
								}
								// In this shape "name" goes in the second slot, "type" in the
								// third, the cleaned "provider" in the fourth and "parent" in the
								// seventh.
								GameItem item = new GameItem(id, idi, provider, status, image, activity.currentDate,result);
								activity.items.add(item);
							}
							GameListAdapter gameListAdapter = new GameListAdapter(activity.items,activity);
							LinearLayoutManager manager = new LinearLayoutManager(activity);
							activity.gameList.setLayoutManager(manager);
							activity.gameList.setAdapter(gameListAdapter);
						}
						activity.progressDialog.dismiss();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				activity.progressDialog.dismiss();
				JSONObject jsonMainNode = null;
				try {
					if (response.errorBody() != null) {
						jsonMainNode = new JSONObject(response.errorBody().string());
					}
				} catch (JSONException | IOException e) {
					e.printStackTrace();
				}
				try {
					if (jsonMainNode != null) {
						String string = jsonMainNode.getString("message");
						Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("onEmptyResponse", "Returned empty response");
			}
		} else {
			activity.progressDialog.dismiss();
			try {
				activity.progressDialog.dismiss();
				JSONObject jsonMainNode = new JSONObject(response.errorBody().string());
				String message = jsonMainNode.getString("message");
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("onEmptyResponse", "Returned empty response");
		}
	}

	@Override
	public void onFailure(@NonNull retrofit2.Call<String> call1, @NonNull Throwable t) {
		activity.progressDialog.dismiss();
		t.printStackTrace();
	}

}
