/*
 * Builds a driving-route URI for whichever of three map-app buttons was tapped and hands it to the
 * system as an ACTION_VIEW intent. newInstance packs both LatLng points and both place names into
 * the fragment arguments. onCreateView wires the four buttons to this fragment. onClick then reads
 * those arguments back, so it needs a dialog created through newInstance. The dialog dismisses
 * itself after every tap, whether or not a map app opened.
 */
package com.raldeto.mall.client.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.model.LatLng;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;

import java.util.Locale;

/**
 * Lets the user pick a map app and opens its driving route from start to end.
 */
public class NavigateDialog extends DialogFragment implements View.OnClickListener {

    public static NavigateDialog newInstance(LatLng start, LatLng end, String startName, String endName) {
        Bundle args = new Bundle();
        args.putParcelable("start", start);
        args.putParcelable("end", end);
        args.putString("startName", startName);
        args.putString("endName", endName);
        NavigateDialog dialog = new NavigateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_navigate, container, false);
        view.findViewById(R.id.tv_amap).setOnClickListener(this);
        view.findViewById(R.id.tv_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_tencent).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // Fragment arguments are kept when the fragment is recreated, so these points are the ones
        // given to newInstance even after a configuration change.
        LatLng s = getArguments().getParcelable("start");
        LatLng e = getArguments().getParcelable("end");
        // Names and the app label are percent-encoded because they sit inside query values, where
        // a space, & or | would otherwise break the parameters apart.
        String sName = Uri.encode(getArguments().getString("startName"));
        String eName = Uri.encode(getArguments().getString("endName"));
        String app = Uri.encode(getString(R.string.app_name));
        String uri;
        if (v.getId() == R.id.tv_amap) {
            // Locale.US keeps %f writing a dot as the decimal separator. For example, 39.9 becomes
            // 39.900000 rather than 39,900000, which a German default locale would produce.
            uri = String.format(Locale.US, "androidamap://route?sourceApplication=%s&slat=%f&slon=%f&sname=%s&dlat=%f&dlon=%f&dname=%s&dev=0&t=0",
                    app, s.latitude, s.longitude, sName, e.latitude, e.longitude, eName);
        } else if (v.getId() == R.id.tv_baidu) {
            uri = String.format(Locale.US, "baidumap://map/direction?origin=latlng:%f,%f|name:%s&destination=latlng:%f,%f|name:%s&coord_type=gcj02&mode=driving",
                    s.latitude, s.longitude, sName, e.latitude, e.longitude, eName);
        } else {
            // Any clicked id other than cancel and the first two buttons ends up here, because
            // only cancel returns early.
            uri = String.format(Locale.US, "qqmap://map/routeplan?type=drive&from=%s&fromcoord=%f,%f&to=%s&tocoord=%f,%f&referer=%s",
                    sName, s.latitude, s.longitude, eName, e.latitude, e.longitude, app);
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex) {
            // If no installed app handles the scheme, startActivity throws, and a toast reports
            // this instead of the app crashing.
            ToastUtil.show(getContext(), "未安装该地图应用");
        }
        dismiss();
    }
}
