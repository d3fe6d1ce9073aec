/*
 * Shows the QR-code list passed in the intent. A long press on an item's image writes that image
 * as a PNG into the app's external pictures folder and then hands the file to
 * FileUtils.AddPictureToAlbum. A toast reports whether the save worked.
 */
package com.zalvanor.mvp.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.adapter.QRCodeListAdapter;
import com.zalvanor.mvp.home.bean.QcodeQctionBean;
import com.zalvanor.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The station's QR codes (extra "data"); a long press on one saves it to the album.
 */
public class QRCodeListActivity extends BaseActivity {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    RecyclerView recyclerView;

    @Override
    protected int getlayout() {
        return R.layout.qrcode_list_activity_layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("二维码");
        ltMainTitleLeft.setOnClickListener(v -> finish());
        // The extra is cast without a check, so the caller must put an ArrayList of QrcodelinkBean
        // under the key "data".
        ArrayList<QcodeQctionBean.ContentBean.QrcodelinkBean> list =
                (ArrayList<QcodeQctionBean.ContentBean.QrcodelinkBean>) getIntent().getSerializableExtra("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        QRCodeListAdapter adapter = new QRCodeListAdapter(this, list);
        adapter.setOnItemChildLongClickListener((a, view, position) -> {
            // The long-pressed child view is cast to ImageView, so the adapter's long-clickable
            // children must be images; their drawing cache is what gets saved.
            save(((ImageView) view).getDrawingCache());
            return true;
        });
        recyclerView.setAdapter(adapter);
    }

    void save(Bitmap bitmap) {
        // With no bitmap, nothing is written and no toast is shown.
        if (bitmap == null) return;
        // Stamping the name with the current milliseconds gives each save its own file instead of
        // overwriting the last one.
        String name = "qrcode" + System.currentTimeMillis() + ".png";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            showToast("保存图片失败");
            // Returning here skips the album step, so a failed write is never added.
            return;
        }
        FileUtils.AddPictureToAlbum(this, file, name);
        showToast("保存图片成功");
    }
}
