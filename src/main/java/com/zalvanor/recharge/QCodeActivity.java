/*
 * Shows a payment string as a QR code and lets the user save that image to the photo album by
 * long-pressing it. A caller launches the screen through one of the two start overloads, and
 * initView reads those extras back. The longer overload can also show a submit button that posts
 * the order for payId and then offers to stay or return to RechargeActivity. A long press opens a
 * confirm dialog that calls reqeustPermissions, and a grant leads to saveBitmap, which writes a
 * PNG and one second later adds it to the album.
 */
package com.zalvanor.recharge;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvanor.R;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.recharge.bean.QrcodeBean;
import com.zalvanor.util.FileUtils;
import com.zalvanor.util.QRCodeUtil;
import com.zalvanor.utilcode.util.ScreenUtils;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.dialog.MsgTipDialog;
import com.zalvanor.view.dialog.TipDialog2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;

public class QCodeActivity  extends BaseActivity{
    @BindView(R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(R.id.lt_main_title)
    TextView ltMainTitle;
    @BindView(R.id.lt_main_title_right)
    TextView ltMainTitleRight;
    @BindView(R.id.customtoolbar)
    CustomToolbar customtoolbar;
    @BindView(R.id.qcode)
    ImageView qcode;
    @BindView(R.id.acount)
    TextView mAcount;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * The string encoded in the QR code; it is kept as a field because saveBitmap renders it again
     * rather than reading the ImageView.
     */
    String content;
    /**
     * Comes from the intent and is false when the short start overload is used, because
     * getBooleanExtra defaults to false.
     */
    boolean showSubmit;
    int payId;
    /**
     * Holds the current save dialog, so a repeated long press can dismiss the old one and the
     * dialog's own button can close it.
     */
    MsgTipDialog msgTipDialog;
    /**
     * Puts no showSubmit or payId extras, so initView hides the submit button.
     */
    public static void start(Context context, String content, int type, String money) {
        Intent intent = new Intent(context, QCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("payType", type);
        bundle.putString("amount",money);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows the submit button only when showSubmit is true, and a tap sends a request only if
     * payId is not -1.
     */
    public static void start(Context context, String content, int type, String money, boolean showSubmit,int payId) {
        Intent intent = new Intent(context, QCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("payType", type);
        bundle.putString("amount",money);
        bundle.putBoolean("showSubmit", showSubmit);
        bundle.putInt("payId", payId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected int getlayout() {
        return R.layout.qcode_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // payType and payId both fall back to -1 when the extra is missing.
        content = getIntent().getStringExtra("content");
        int payType = getIntent().getIntExtra("payType",-1);
        String amount = getIntent().getStringExtra("amount");
        showSubmit  = getIntent().getBooleanExtra("showSubmit",false);
        payId  = getIntent().getIntExtra("payId",-1);
        if(showSubmit){
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the default -1 id a tap shows no loading and sends nothing.
                    if(payId != -1){
                        showloading();
                        // amount is the local value read from the intent, captured by this
                        // callback and sent with payId.
                        RechargeModel.submitVirtual(QCodeActivity.this,payId,amount,new OkGoCallback<QrcodeBean>(){
                            @Override
                            public void onSuccess(QrcodeBean response) {
                                super.onSuccess(response);
                                // Loading is hidden in both onSuccess and onError, so the spinner
                                // never outlives the request.
                                dismiloading();
                                if(response.isSuccess()){
                                    // The first button only closes this screen and the second
                                    // opens RechargeActivity.
                                    new TipDialog2(QCodeActivity.this, "订单提示", "您的订单已提交，请在规定时间内完成订单", "继续充值", "返回首页", new TipDialog2.ClickListener() {
                                        @Override
                                        public void but1(Dialog dialog, View v) {
                                           dialog.dismiss();
                                           QCodeActivity.this.finish();
                                        }

                                        @Override
                                        public void but2(Dialog dialog, View v) {
                                            dialog.dismiss();
                                            Intent mainIntent = new Intent(QCodeActivity.this,RechargeActivity.class);
                                            // With CLEAR_TOP, an existing RechargeActivity in the
                                            // task is brought forward and the activities above it,
                                            // including this one, are removed.
                                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(mainIntent);
                                        }
                                    }).show();
                                }else{
                                    // The server answered but rejected the order, so its message
                                    // is shown.
                                    Toast.makeText(QCodeActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A network failure only hides the loading; no message is shown
                                // here.
                                dismiloading();
                            }
                        });
                    }
                }
            });
        }else{
            submit.setVisibility(View.GONE);
        }

        // When content is empty the method returns before the title, QR image and long-press
        // listener are set, so no save can be started.
        if (!TextUtils.isEmpty(amount))
            mAcount.setText("应付金额:" + amount + "(长按保存图片)");
        if (TextUtils.isEmpty(content))
            return;
        // Any code not listed, such as the default -1 or 2, leaves the title as the layout set it.
        switch (payType) {
            case 1:
                ltMainTitle.setText("收银台");
                break;
            case 3:
                ltMainTitle.setText("单微信");
                break;
            case 4:
                ltMainTitle.setText("单支付宝");
                break;
            case 5:
                ltMainTitle.setText("单QQ钱包");
                break;
            case 6:
                ltMainTitle.setText("单京东扫码");
                break;
            case 7:
                ltMainTitle.setText("百度钱包");
                break;
            case 8:
                ltMainTitle.setText("银联扫码");
                break;
            case 9:
                ltMainTitle.setText("银联快捷");
                break;
            case 10:
                ltMainTitle.setText("QQ条码");
                break;
            case 11:
                ltMainTitle.setText("微信H5条形码");
                break;
            case 12:
                ltMainTitle.setText("支付宝H5条形码");
                break;
        }
        // The bitmap is a square two-thirds of the screen width, and the multiplication comes
        // before the integer division; for example a 1080 px screen gives 1080*2/3 = 720, so a
        // 720×720 image.
        Bitmap erCodeBmp = QRCodeUtil.createQRCodeBitmap(content,ScreenUtils.getScreenWidth()*2/3,ScreenUtils.getScreenWidth()*2/3);
        qcode.setImageBitmap(erCodeBmp);
        qcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Dismissing first keeps only one confirm dialog on screen.
                if (msgTipDialog != null)
                    msgTipDialog.dismiss();
                msgTipDialog = new MsgTipDialog(QCodeActivity.this, "保存图片", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The permission request completes asynchronously, so the save happens
                        // later, after this dialog is already dismissed.
                        reqeustPermissions();
                        if (msgTipDialog != null)
                            msgTipDialog.dismiss();
                    }
                });
                msgTipDialog.show();
                // Returning true consumes the long press, so no click event follows it.
                return true;
            }
        });
    }
    /**
     * Created lazily on the first request and reused by the retry from the rationale dialog.
     */
    RxPermissions rxPermissions;
    public void reqeustPermissions() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        // There is one combined result for the single permission: granted saves at once; denied
        // with rationale allowed explains and asks again by recursion; otherwise the system will
        // not prompt again, so the user is sent to the app settings page.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                saveBitmap();
            } else if (permission.shouldShowRequestPermissionRationale) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("下载图片需要内存卡读权限");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        reqeustPermissions();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("下载图片需要内存卡读权限");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The package: URI with this app's package name tells the settings screen
                        // which app's details to open.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Created during construction on the main thread, so the delayed runnable in saveBitmap runs
     * there, where Toast and album work are allowed.
     */
    Handler handler = new Handler();
    /**
     * 保存二维码图片并加入相册
     */
    public void saveBitmap(){
        // Writes to the app's own external Pictures directory, and the name carries the current
        // time in milliseconds, so each save gets a new file.
        String  path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String name = "app"+System.currentTimeMillis()+ ".png";
        File pictureFile = new File(path, name);
        // The file can only exist already if two saves fall in the same millisecond, and in that
        // case it is replaced.
        if (pictureFile.exists()) {
            pictureFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // The image is rendered again at the same size as the displayed one, so the saved PNG
            // matches what is on screen.
            Bitmap erCodeBmp = QRCodeUtil.createQRCodeBitmap(content,ScreenUtils.getScreenWidth()*2/3,ScreenUtils.getScreenWidth()*2/3);
            // PNG is lossless, and Android ignores the quality argument for it.
            erCodeBmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            // The album insert and success toast run one second after the stream is closed; on an
            // IOException neither runs and only the stack trace is printed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtils.AddPictureToAlbum(QCodeActivity.this,pictureFile,name);
                    Toast.makeText(QCodeActivity.this,"保存图片成功",Toast.LENGTH_SHORT).show();
                }
            },1000);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
