/*
 * Fills a ListView with nearby gas stations. Each row shows the station's name, address, price,
 * discount and star rating, plus the distance from the user when both locations are known. Rows
 * are recycled through the convertView and ViewHolder pattern, and setLocation supplies the user's
 * position that getView measures from. Each bound row also writes the shown distance back into its
 * GasStation and tags the detail view with that station.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.utils.FormatDistance;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近加油站adapter
 */
public class GasStationAdapter extends BaseAdapter {
    private List<GasStation> list = new ArrayList<GasStation>();
    private Context context;

    /**
     * Start point for distance. A 0.0 in either coordinate turns distance display off, and both
     * stay 0.0 until setLocation is called.
     */
    private double mStartLatitude;
    private double mStartLongitude;

    public GasStationAdapter(Context context, List<GasStation> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;

        // A new row is inflated and its child views are looked up once, then kept on the view as
        // its tag. A recycled row gets its holder back from that tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gas_oil_station, null);
            holder = new ViewHolder();
            holder.parkName = (TextView) view.findViewById(R.id.gas_station_name);
            holder.parkAddress = (TextView) view.findViewById(R.id.gas_station_addr_tv);
            holder.distanceTv = (TextView) view.findViewById(R.id.gas_station_distance_tv);
            holder.ratingStarTv = (TextView) view.findViewById(R.id.gas_station_star_tv);
            holder.ratingStarBar = (ScaleRatingBar) view.findViewById(R.id.gas_station_star_rating);
            holder.oilPriceTv = (TextView) view.findViewById(R.id.oil_old_price_tv);
            holder.oilDiscountDescTv = (TextView) view.findViewById(R.id.gas_station_discount_desc_tv);
            holder.gasDetailTv = (TextView) view.findViewById(R.id.gas_station_detail_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GasStation bean = list.get(position);

        holder.parkName.setText(bean.stationName);

        holder.parkAddress.setText(bean.address);

        holder.oilPriceTv.setText("¥ " + String.valueOf(bean.oilPrice));
        holder.oilDiscountDescTv.setText(String.valueOf(bean.discountPrice));

        // Cleared first because a recycled row may still show the previous station's distance. If
        // the computation below is skipped or throws, the field stays blank.
        holder.distanceTv.setText("");
        try {
            // Station coordinates are strings parsed here. A value that fails to parse throws, and
            // the empty catch below leaves the distance blank.
            if (0.0 != Double.valueOf(bean.latitude) && 0.0 != Double.valueOf(bean.longitude) && 0.0 != mStartLatitude && 0.0 != mStartLongitude) {
                // The distance is cut to an int before FormatDistance writes it into the text
                // view.
                int distance = (int) FormatDistance.getDistance(mStartLatitude, mStartLongitude, Double.valueOf(bean.latitude), Double.valueOf(bean.longitude));
                FormatDistance.displayDistance(holder.distanceTv, distance);
                // Copies the formatted text onto the bean, so later readers of this station see
                // the same distance as the row.
                bean.distance = holder.distanceTv.getText().toString();
            }
        } catch (Exception e) {

        }

        // Stores the station under the key R.id.gas_station, so a handler on the detail view can
        // find which station the row belongs to.
        holder.gasDetailTv.setTag(R.id.gas_station, bean);

        holder.ratingStarBar.setRating((float) bean.star);
        holder.ratingStarTv.setText(String.valueOf(bean.star));

        return view;
    }

    /**
     * Only stores the coordinates. Rows already on screen keep their old distance until they are
     * bound again.
     */
    public void setLocation(double startLatitude, double startLongitude) {
        this.mStartLatitude = startLatitude;
        this.mStartLongitude = startLongitude;
    }

    class ViewHolder {
        TextView parkName;

        TextView parkAddress;

        TextView distanceTv;

        TextView ratingStarTv;

        ScaleRatingBar ratingStarBar;

        TextView oilPriceTv;

        TextView oilDiscountDescTv;

        TextView gasDetailTv;
    }
}
