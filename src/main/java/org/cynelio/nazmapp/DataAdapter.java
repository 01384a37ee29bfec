/*
 * Binds parallel lists of poem names, poets, stream URLs and ids into list_item rows, reusing
 * inflated rows through a view holder. A row's play icon opens video_streaming with that
 * position's stream URL. The favorite icon sends the device id and poem id to set_fav through
 * UploadData and shows a toast based on the server's reply. A tap on the row itself is passed on
 * to the parent list's item click listener.
 */
package org.cynelio.nazmapp;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DataAdapter extends ArrayAdapter<String> {
	LayoutInflater vi;
	ArrayList<String> name;
	ArrayList<String> poet;
	Context context;
	ArrayList<String> streams;
	ArrayList<String> listId;

	public DataAdapter(Context context,
			int textViewResourceId, ArrayList<String> poet,ArrayList<String> name,ArrayList<String> streams,ArrayList<String> listId) {
		super(context, textViewResourceId);

		this.context = context;
		this.poet = poet;
		this.name = name;
		this.streams = streams;
		this.listId = listId;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The superclass was built without a backing list, so the row count comes from name. poet,
	 * streams and listId must each hold at least as many entries, or getView throws
	 * IndexOutOfBoundsException.
	 */
	public int getCount() {
		return name.size();
	}

	/**
	 * Caches a row's four child views so a recycled row skips findViewById.
	 */
	class ViewHolder
	{
		TextView poet;
		TextView name;
		ImageView play;
		ImageView fav;


	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = vi.inflate(R.layout.list_item, null);
			// Set only once, when the row is first inflated. It looks up the row's position at
			// click time, so it stays correct after the view is recycled for another position.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The row takes the tap, so hand it on to the list's item click.
					AdapterView<?> list = (AdapterView<?>) v.getParent();
					int row = list.getPositionForView(v);
					list.performItemClick(v, row, list.getItemIdAtPosition(row));
				}
			});
			holder.name = convertView.findViewById(R.id.name);
			holder.poet=convertView.findViewById(R.id.email);
			holder.play=convertView.findViewById(R.id.img_play);
			holder.fav=convertView.findViewById(R.id.img_favorites);

			// The holder rides on the view's tag, which is how the else branch recovers it for a
			// recycled row.
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();


		holder.name.setText(name.get(position));
		holder.poet.setText(poet.get(position));
		// Both icon listeners are replaced on every bind, so they capture the current position
		// rather than the one the recycled view was first built for.
		holder.play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(context, video_streaming.class);
				System.out.println("streams"+streams.get(position));
				// Favorite and Json_parshings put the stream URL under this same "strems" key.
				i.putExtra("strems",streams.get(position));
				context.startActivity(i);
			}
		});
		holder.fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// ANDROID_ID identifies the device to the favorites server, and Favorite fetches
				// the list with the same id.
				String id = Settings.Secure.getString( getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
				UploadData updData = new UploadData(context);
				// The callback is attached before the fetch starts, so it is already in place when
				// the reply arrives.
				updData.response =new UploadListener() {
					@Override
					public void processFinish(String output) {
						try {
							JSONObject jObj = new JSONObject(output);
							String suc_msg=jObj.getString("response");
							// Any "response" value other than success or error shows nothing. A
							// body that isn't JSON, or that lacks the key, is caught here and only
							// printed.
							if (TextUtils.equals(suc_msg, "success")){
								Toast.makeText(context, "Added to favorite", Toast.LENGTH_SHORT).show();
							}else if (TextUtils.equals(suc_msg, "error")){
								Toast.makeText(context,"Already Added", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}


					}
				};
				NazamApplication.executeFetchUrl(updData,"http://nazm-service.example/nazm/api/set_fav.php?device_id="+id
				+"&nazm="+listId.get(position));

			}
		});

		return convertView;
	}

}
