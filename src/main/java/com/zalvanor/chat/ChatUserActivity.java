/*
 * Shows and edits the signed-in chat user's profile: avatar, account name, nickname and sex, all
 * read from the shared static ChatConnectUtil.chatUseInfoBean. initView attaches the edit rows
 * only when that bean exists, then initView1 fills the views from it. Nickname and sex edits go
 * through upDataUser. An avatar change runs a chain of steps: confirm dialog, permission request,
 * photo picker, onActivityResult, Tiny compression, then upFile. After each successful server
 * reply, the shared bean is replaced with the returned one and the views are refilled by
 * initView1.
 */
package com.zalvanor.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.bean.ChatUseInfoBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.util.FileUtils;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.dialog.BindingDialog;
import com.zalvanor.view.dialog.TipDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;

public class ChatUserActivity extends BaseActivity {

    @BindView(R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(R.id.lt_main_title)
    TextView ltMainTitle;
    @BindView(R.id.lt_main_title_right)
    TextView ltMainTitleRight;
    @BindView(R.id.customtoolbar)
    CustomToolbar customtoolbar;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.update_head)
    RelativeLayout updateHead;
    @BindView(R.id.acount)
    TextView acount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.update_name)
    RelativeLayout updateName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.update_sex)
    RelativeLayout updateSex;

    /**
     * Choices for the sex dialog. Index 0 and 1 match the checkItem values worked out from the
     * current sex text, and the chosen string itself is what gets sent to the server.
     */
    String[] sexArry = new String[]{"男", "女"};

    /**
     * Created on the first avatar change in choicePhotoWrapper and reused by later requests.
     */
    RxPermissions rxPermissions;
    /**
     * Progress dialog used only by showloading1/dismiloading1 during avatar uploads. It is built
     * on first use and then reused, apart from the showloading used by profile edits.
     */
    LoadingDailog loadingDailog;

    /**
     * Set to the camera directory path when the picker is launched, and cleared again in the
     * compression callback.
     */
    String picpath;
    /**
     * Request code onActivityResult checks to recognise the picker's result.
     */
    private final int PICTURE_CODE = 100;

    public ChatUserActivity() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ltMainTitle.setText("基本信息");

        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a cached profile nothing can be shown or edited. The edit rows get no listeners
        // and initView1, which reads the bean without a null check, is never reached; only the
        // back button works.
        if (ChatConnectUtil.chatUseInfoBean == null) {
            return;
        }

        updateHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHeadImg();
            }
        });

        updateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog hands back the entered text. Empty input is rejected here with a
                // toast and never sent.
                BindingDialog dialog = new BindingDialog(ChatUserActivity.this, "修改昵称", "昵称:", new BindingDialog.ClickListener() {
                    @Override
                    public void onClickListener(String s) {

                        if (TextUtils.isEmpty(s)) {
                            Toast.makeText(ChatUserActivity.this, "内容为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Only the changed field is posted, for example nickname=abc; the server
                        // replies with the full updated profile.
                        HttpParams params = new HttpParams();
                        params.put("nickname", s);

                        upDataUser(params);
                    }
                });
                dialog.show();
            }
        });


        updateSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChatUserActivity.this);
                // Preselects the shown value: "男" gives index 0, "女" gives 1, and empty or any
                // other text falls back to 0.
                String value = sex.getText().toString();
                int checkItem = 0;
                if (!TextUtils.isEmpty(value)) {
                    if ("男".equals(value)) {
                        checkItem = 0;
                    } else if ("女".equals(value)) {
                        checkItem = 1;
                    }
                }

                builder.setSingleChoiceItems(sexArry, checkItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String value = sexArry[which];

                        // Choosing the value already displayed sends nothing. When the sex text is
                        // empty, any choice is sent, including the preselected first one.
                        String sexValue = sex.getText().toString();
                        if (!TextUtils.isEmpty(sexValue) && sexValue.equals(value)) {
                            return;
                        }

                        HttpParams params = new HttpParams();
                        params.put("sex", value);
                        upDataUser(params);
                    }
                });
                builder.show();

            }
        });

        initView1();
    }

    /**
     * Fills the views from the shared bean, so ChatConnectUtil.chatUseInfoBean and its data must
     * be non-null. Runs at startup and again after each successful edit or upload.
     */
    public void initView1() {
        //头像
        if (!TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getHeadImg())) {
            // Both branches crop with 6-pixel rounded corners. An empty avatar URL loads the
            // bundled placeholder image instead.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
            Glide.with(this)
                    .load(ChatConnectUtil.chatUseInfoBean.getData().getHeadImg())
                    .apply(options)
                    .into(headImg);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
            Glide.with(this)
                    .load(R.mipmap.userlmg)
                    .apply(options)
                    .into(headImg);
        }

        //昵称
        if (!TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getNickname())) {
            // An empty nickname or sex leaves the earlier text on screen rather than clearing it.
            // The account name, by contrast, is set every time.
            name.setText(ChatConnectUtil.chatUseInfoBean.getData().getNickname());
        }

        //账户
        acount.setText(ChatConnectUtil.chatUseInfoBean.getData().getName());

        //性别
        if (!TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getSex())) {
            sex.setText(ChatConnectUtil.chatUseInfoBean.getData().getSex());
        }

    }


    /**
     * Posts the given fields to the update endpoint while the loading dialog shows. Code 1 means
     * success: the reply becomes the shared bean and the views refresh. Any other code only toasts
     * the server message when it is non-empty, so the display keeps its old values.
     */
    public void upDataUser(HttpParams params) {

        showloading();

        HttpManager.postObject(this, ChatUseInfoBean.class, Url.updateUser, params, new OkGoCallback<ChatUseInfoBean>() {

            @Override
            public void onSuccess(ChatUseInfoBean bean) {
                dismiloading();
                if (bean.getCode() == 1) {
                    ChatConnectUtil.chatUseInfoBean = bean;
                    showToast("修改成功");
                    initView1();
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                // Each outcome dismisses the loading dialog first, otherwise it would stay on
                // screen after the request ends.
                dismiloading();
                showToast("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                dismiloading();
                showToast("请求出错");
            }
        });

    }


    /**
     * Entry to the avatar flow. The cancel button just closes the prompt; only the confirm button
     * goes on to the permission check and the picker.
     */
    public void uploadHeadImg() {

        TipDialog dialog = new TipDialog(this, "修改头像", "取消", "确定", new TipDialog.ClickListener() {
            @Override
            public void but1(Dialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void but2(Dialog dialog, View view) {
                dialog.dismiss();
                choicePhotoWrapper();
            }

        });
        dialog.show();
    }


    /**
     * requestEachCombined reports one combined result for storage and camera, granted only when
     * both are granted. If a permission was denied but can be asked again, a rationale dialog
     * offers to rerun this method. If it was denied for good, the confirm button opens the app's
     * system settings page instead.
     */
    final void choicePhotoWrapper() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // picpath and cameraFileDir both come from FileUtils.getCameraPath, so
                        // photos taken with the camera land in that directory.
                        picpath = FileUtils.getCameraPath(this).getAbsolutePath();
                        // Picker limited to one photo with nothing preselected. Its result comes
                        // back under PICTURE_CODE.
                        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                                .cameraFileDir(FileUtils.getCameraPath(this)) // 启动相机拍照，拍照保存的目录
                                .maxChooseCount(1) // 图片选择张数的最大值
                                .selectedPhotos(null) // 当前已选中的图片路径集合
                                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                .build(), PICTURE_CODE);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("获取相册需要获取内存卡读权限，和相机权限");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                choicePhotoWrapper();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("获取相册需要获取内存卡读权限，和相机权限");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, a missing result intent and other request codes are all ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == PICTURE_CODE) {
            // Selected paths arrive under this extra key. Every returned path is compressed and
            // uploaded, though the picker caps the choice at one.
            ArrayList<String> strings = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            if (strings != null && strings.size() > 0) {
                for (String url : strings) {
                    OnSendImage(url);
                }
            }
        }
    }

    /**
     * Compresses the picked file with Tiny's default file options, then passes the compressed copy
     * to upFile. An empty path does nothing, and a failed compression only shows a toast.
     */
    private void OnSendImage(final String pathtEx) {
        if (!TextUtils.isEmpty(pathtEx)) {
            //压缩
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(pathtEx).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    //return the compressed file path
                    if (picpath != null) {
                        picpath = null;
                    }
                    if (isSuccess) {
                        // outfile is the compressed copy's path, not the picked original, so
                        // upFile deletes only that copy.
                        upFile(outfile);
                    } else {
                        Toast.makeText(ChatUserActivity.this, "压缩出错", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Sends the file under the "file" field with the upload dialog showing. Success, parse error
     * and network error each delete the file at pathtmp first, so compressed copies do not pile
     * up. Only code 1 replaces the shared bean and refreshes the views; other codes toast the
     * server message when present.
     */
    public void upFile(final String pathtmp) {
        HttpParams params = new HttpParams();
        params.put("file", new File(pathtmp));
        showloading1();
        HttpManager.postObject(this, ChatUseInfoBean.class, Url.uploadHeadImg, params, new OkGoCallback<ChatUseInfoBean>() {
            @Override
            public void onSuccess(ChatUseInfoBean bean) {
                dismiloading1();
                File f = new File(pathtmp);
                if (f.exists()) {
                    f.delete();
                }
                if (bean.getCode() == 1) {
                    ChatConnectUtil.chatUseInfoBean = bean;
                    showToast("上传成功");
                    initView1();
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    Toast.makeText(ChatUserActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseError() {
                dismiloading1();
                File f = new File(pathtmp);
                if (f.exists()) {
                    f.delete();
                }
                Toast.makeText(ChatUserActivity.this, "上传图片出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response<String> response) {
                dismiloading1();
                File f = new File(pathtmp);
                if (f.exists()) {
                    f.delete();
                }
                Toast.makeText(ChatUserActivity.this, "上传图片出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getlayout() {
        return R.layout.chat_user_layout;
    }

    /**
     * The dialog can be cancelled by back or by an outside touch. Cancelling only hides it;
     * nothing here stops the upload, and its callback still runs.
     */
    public void showloading1() {
        if (null == loadingDailog) {
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                    .setMessage("上传中...")
                    .setCancelable(true)
                    .setCancelOutside(true);
            loadingDailog = loadBuilder.create();
        }
        loadingDailog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismiloading1() {
        if (null != loadingDailog) {
            if (loadingDailog.isShowing()) {
                loadingDailog.dismiss();
            }
        }
    }

}
