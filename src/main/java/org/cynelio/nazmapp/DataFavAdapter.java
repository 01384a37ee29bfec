package org.cynelio.nazmapp;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds the favorites by position like DataAdapter.
 * Each row's download icon hands its download URL to DownloadManager; the row click is left to
 * the list.
 */
public class DataFavAdapter extends ArrayAdapter<String> {
	LayoutInflater vi;
	ArrayList<String> name;
	ArrayList<String> poet;
	ArrayList<String> downloads;
	Context context;

	public DataFavAdapter(Context context,
			int textViewResourceId, ArrayList<String> poet,ArrayList<String> name,ArrayList<String> downloads,ArrayList<String> listId) {
		super(context, textViewResourceId);

		this.context = context;
		this.poet = poet;
		this.name = name;
		this.downloads = downloads;
		vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return name.size();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = vi.inflate(R.layout.list_item1, null);

		((TextView)convertView.findViewById(R.id.name)).setText(name.get(position));
		((TextView)convertView.findViewById(R.id.email)).setText(poet.get(position));
		ImageView download = convertView.findViewById(R.id.img_download);
		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
				manager.enqueue(new DownloadManager.Request(Uri.parse(downloads.get(position))));
			}
		});

		return convertView;
	}

}
