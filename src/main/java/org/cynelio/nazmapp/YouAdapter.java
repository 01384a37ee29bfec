package org.cynelio.nazmapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds the videos by position: each row shows name and tag, and tapping it opens its url.
 */
public class YouAdapter extends ArrayAdapter<String> {
	LayoutInflater vi;
	ArrayList<String> name;
	ArrayList<String> url;
	ArrayList<String> tag;
	Context context;

	public YouAdapter(Context context,
			int textViewResourceId, ArrayList<String> name,ArrayList<String> url,ArrayList<String> tag,ArrayList<String> listId) {
		super(context, textViewResourceId);

		this.context = context;
		this.name = name;
		this.url = url;
		this.tag = tag;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return name.size();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = vi.inflate(R.layout.listyou, null);

		((TextView)convertView.findViewById(R.id.name)).setText(name.get(position));
		((TextView)convertView.findViewById(R.id.tag)).setText(tag.get(position));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.get(position))));
			}
		});

		return convertView;
	}

}
