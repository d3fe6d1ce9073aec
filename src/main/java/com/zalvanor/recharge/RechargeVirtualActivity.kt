/*
 * Shows one payment channel's details (account, payee name, rate, guide image and an optional QR
 * code), converts the typed amount to RMB as the user types, and submits a recharge request. The
 * channel arrives as a serialized pay-list entry through the Intent that start builds. Submitting
 * checks the amount against the entry's min and max, opens the shared loading dialog and posts to
 * Url.fastpaySubmit; each callback dismisses that dialog before acting. A long press on the QR
 * code runs a chain: confirmation TipDialog, then a storage permission request, then saveBitmap,
 * which copies the ImageView's drawing cache.
 */
package com.zalvanor.recharge

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.android.tu.loadingdialog.LoadingDailog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvanor.R
import com.zalvanor.app.Url
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.mvp.webview.WebReChargeActivity
import com.zalvanor.mvp.webview.WebViewWithTitleActivity
import com.zalvanor.recharge.bean.FastPayResultBean
import com.zalvanor.recharge.bean.ReChangeBean
import com.zalvanor.util.FileUtils
import com.zalvanor.util.MethodUtils
import com.zalvanor.util.QRCodeUtil
import com.zalvanor.utilcode.util.ScreenUtils
import com.zalvanor.view.dialog.ExchangeDialog2
import com.zalvanor.view.dialog.TipDialog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

class RechargeVirtualActivity : BaseActivity() {
    /**
     * Set only in initView from the "item" extra; the listeners below dereference it with !!, so
     * they rely on that extra being present.
     */
    var item: ReChangeBean.ContentBean.PayListBean? = null
    /**
     * Holds the "tip" extra read in initView, which is also shown as the toolbar title.
     */
    private var title = ""
    /**
     * Returns the stored tip text from the field, not the window title kept by Activity.
     */
    fun getTitle_2(): String {
        return title
    }

    /**
     * Takes a String, so it is a separate overload of Activity.setTitle(CharSequence); String
     * arguments reach this method, which writes only the field.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    companion object {
        /**
         * Packs the entry and tip into a Bundle under the keys "item" and "tip"; initView reads
         * them back under the same keys, so both sides must change together.
         */
        fun start(
            context: Context,
            item: ReChangeBean.ContentBean.PayListBean?,
            tip: String?
        ) {
            val intent = Intent(context, RechargeVirtualActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            bundle.putString("tip", tip)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Layout that BaseActivity inflates; every findViewById id below must exist in it.
     */
    override fun getlayout(): Int {
        return R.layout.activity_recharge_virtual
    }

    /**
     * Reads the extras first, fills the channel fields, then wires the listeners, and sets up the
     * QR section last because that step needs item.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.lt_main_title_left).setOnClickListener { finish() }
        title = intent.getStringExtra("tip") ?: ""
        findViewById<TextView>(R.id.lt_main_title).text = title
        item = intent.getSerializableExtra("item") as ReChangeBean.ContentBean.PayListBean
        // Local copy so the null check smart-casts without !!.
        val bg = item
        if (bg != null) {
            (findViewById<View>(R.id.account) as TextView).text = item!!.payAccount
            (findViewById<View>(R.id.payName) as TextView).text = bg.payUserName
            (findViewById<View>(R.id.cankao) as TextView).text =
                "1 " + bg.payCom + " ≈ " + bg.rate + " RMB"
            Glide.with(this).load(bg.tipsShowUrl)
                .into(findViewById<View>(R.id.ivShow) as ImageView)
        }
        findViewById<TextView>(R.id.lt_main_title_right).text = "兑换"
        findViewById<TextView>(R.id.lt_main_title_right).setOnClickListener(View.OnClickListener {
            // An empty platformAddress stops here with a toast, so WebReChargeActivity is opened
            // only with a non-empty address.
            if (item!!.platformAddress.length == 0) {
                showToast("未配置兑换地址")
                return@OnClickListener
            }
            WebReChargeActivity.start(this, item!!.platformAddress)
        })
        findViewById<View>(R.id.tvAccountCopy).setOnClickListener {
            MethodUtils.copy(
                this,
                (findViewById<View>(R.id.account) as TextView).text.toString()
            )
        }
        findViewById<View>(R.id.tvNameCopy).setOnClickListener {
            MethodUtils.copy(
                this,
                (findViewById<View>(R.id.payName) as TextView).text.toString()
            )
        }
        findViewById<View>(R.id.ivShow).setOnClickListener {
            // The preview activity takes a list, so the single guide image is wrapped in one and
            // opened at position 0.
            val urls = ArrayList<String>()
            urls.add(item!!.tipsShowUrl)
            val builder = BGAPhotoPreviewActivity.IntentBuilder(mContext)
            builder.previewPhotos(urls).currentPosition(0)
            startActivity(builder.build())
        }
        findViewById<View>(R.id.tvJiaoCheng).setOnClickListener {
            WebViewWithTitleActivity.start(
                this,
                item!!.tipsRedirectUrl,
                "USDT教程"
            )
        }
        findViewById<EditText>(R.id.money).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Empty or non-numeric text returns early and leaves the last converted value in
            // place. Otherwise the amount is multiplied by rate: typing 100 with rate 7.2 passes
            // 720.0 to getdoubleString, then " RMB" is appended.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    return
                }
                val dd = s.toString().toDoubleOrNull() ?: return
                (findViewById<View>(R.id.change) as TextView).text =
                    MethodUtils.getdoubleString(
                            dd * item?.rate!!
                    ) + " RMB"
            }
        })
        // Inline HTML with red and blue font tags, rendered into spans by Html.fromHtml below.
        val tip =
            "<font color=\"red\">贴心提醒：收款帐号、收款姓名和二维码会不定期更换，</font><font color=\"blue\">请在获取页面最新信息后在进行充值，</font><font color=\"red\">以避免充值无法到帐。<br>\"充值金额\"若与转帐金额不符，充值将无法准确到帐。</font>"
        val tv = findViewById<View>(R.id.tip) as TextView
        tv.text = Html.fromHtml(tip)
        // The same "tip" extra used for the title also fills tipTextView, but only when it is not
        // empty.
        val tipstr = intent.getStringExtra("tip")
        if (!TextUtils.isEmpty(tipstr)) {
            val tip3 = findViewById<View>(R.id.tipTextView) as TextView
            tip3.text = tipstr
        }
        // Validation runs in order: empty, not a number, below min, above max. Both bounds are
        // inclusive. With min 100 and max 5000, "50" and "6000" are rejected and "100" passes.
        findViewById<View>(R.id.submit).setOnClickListener(View.OnClickListener { // 提交充值
            if (item != null) {
                if (findViewById<EditText>(R.id.money).text.toString().isEmpty()) {
                    showToast("请输入充值金额")
                    return@OnClickListener
                }
                val money =
                    findViewById<EditText>(R.id.money).text.toString().toDoubleOrNull() ?: run {
                        showToast("请输入充值金额")
                        return@OnClickListener
                    }
                if (money < item!!.min) {
                    showToast("不能低于最低充值金额" + item!!.min + "RMB")
                    return@OnClickListener
                }
                if (money > item!!.max) {
                    showToast("不能高于最大充值金额" + item!!.max + "RMB")
                    return@OnClickListener
                }
                val params = HttpParams()
                params.put("payId", item!!.id)
                // Sends the raw text, not the parsed double, so input "0100" is posted as typed
                // while money holds 100.0.
                params.put("money", findViewById<EditText>(R.id.money).text.toString())
                // Creates or reuses the dialog field that all three callbacks below dismiss with
                // !!.
                showloading()
                HttpManager.postObject(
                    this,
                    FastPayResultBean::class.java,
                    Url.fastpaySubmit,
                    params,
                    object : OkGoCallback<FastPayResultBean>() {
                        override fun onSuccess(value: FastPayResultBean?) {
                            super.onSuccess(value)
                            // A null value only closes the dialog; nothing else is shown.
                            if (dialog!!.isShowing) dialog!!.dismiss()
                            if (value != null) {
                                if (value.isSuccess) {
                                    // Clears the input on success. The local dialog here shadows
                                    // the loading-dialog field.
                                    findViewById<EditText>(R.id.money).setText("")
                                    val dialog =
                                        ExchangeDialog2(
                                            this@RechargeVirtualActivity,
                                            "充值申请已提交"
                                        ) {
                                            // Runs when ExchangeDialog2 calls back. It finishes
                                            // this screen and opens the result screen with the
                                            // entry, the amount as a Double string (input "200"
                                            // gives "200.0") and the server's data.
                                            finish()
                                            ReChangeFastReultActivity.start(
                                                this@RechargeVirtualActivity,
                                                item,
                                                money.toString(),
                                                value.data
                                            )
                                        }
                                    dialog.show()
                                } else {
                                    // Server refusal: the message from the response is shown as
                                    // is.
                                    showToast(value.msg)
                                }
                            }
                        }

                        // Parse failures and network errors both end with the same toast.
                        override fun parseError() {
                            super.parseError()
                            if (dialog!!.isShowing) dialog!!.dismiss()
                            showToast("解析错误")
                        }

                        override fun onError(response: Response<String>?) {
                            super.onError(response)
                            if (dialog!!.isShowing) dialog!!.dismiss()
                            showToast("解析错误")
                        }
                    })
            }
        })
        // The QR section is shown only when qrCodeImg is non-empty; otherwise llCode is hidden.
        if (!TextUtils.isEmpty(item!!.qrCodeImg)) {
            findViewById<View>(R.id.llCode).visibility = View.VISIBLE
            // Must be enabled before any image is drawn, so that saveBitmap can read the
            // drawingCache later.
            findViewById<ImageView>(R.id.qrcode).isDrawingCacheEnabled = true
            Glide.with(this)
                .load(item!!.qrCodeImg)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // If qrCodeImg cannot be loaded as an image, its text is encoded into a
                        // new QR bitmap a third of the screen width square (1080 px gives 360) and
                        // loaded into the same view after 100 ms.
                        handler.postDelayed({
                            val bitmap = QRCodeUtil.createQRCodeBitmap(
                                item!!.qrCodeImg,
                                (ScreenUtils.getScreenWidth() * 1 / 3),
                                (ScreenUtils.getScreenWidth() * 1 / 3)
                            )
                            Glide.with(this@RechargeVirtualActivity).load(bitmap)
                                .into(findViewById<View>(R.id.qrcode) as ImageView)
                        }, 100)
                        // False lets Glide continue its normal failure handling on the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // False lets Glide place the loaded drawable into the view itself.
                        return false
                    }
                })
                .into(findViewById<View>(R.id.qrcode) as ImageView)
            (findViewById<View>(R.id.qrcode) as ImageView).setOnClickListener(View.OnClickListener {
                // Tapping repeats the guide-image preview flow for the QR image.
                if (!TextUtils.isEmpty(item!!.qrCodeImg)) {
                    val urls = java.util.ArrayList<String>()
                    urls.add(item!!.qrCodeImg)
                    val builder = BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    builder.previewPhotos(urls).currentPosition(0)
                    mContext.startActivity(builder.build())
                }
            })
            (findViewById<View>(R.id.qrcode) as ImageView).setOnLongClickListener(
                    View.OnLongClickListener {
                        // Returning false leaves the long press not consumed.
                        getBitmaptoFile(item!!.qrCodeImg)
                        false
                    })
        } else (findViewById<View>(R.id.llCode) as LinearLayout).visibility = View.GONE
    }

    /**
     * Asks for confirmation first; "确定" goes on to the permission step and "取消" just closes the
     * dialog.
     */
    fun getBitmaptoFile(url: String?) {
        // 显示对话框
        val dialog =
            TipDialog(
                this@RechargeVirtualActivity,
                "保存二维码到相册",
                "取消",
                "确定",
                object : TipDialog.ClickListener {
                    override fun but1(dialog: Dialog, v: View) {
                        dialog.dismiss()
                    }

                    override fun but2(dialog: Dialog, v: View) {
                        dialog.dismiss()
                        // Passes url along, but saveBitmap takes the pixels from the on-screen
                        // ImageView.
                        reqeustPermissions(url)
                    }
                })
        dialog.show()
    }

    var rxPermissions: RxPermissions? = null
    /**
     * RxPermissions is created once and reused. requestEachCombined emits a single combined result
     * for the storage permission.
     */
    fun reqeustPermissions(url: String?) {
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        rxPermissions!!.requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE")
            .subscribe { permission ->
                if (permission.granted) {
                    // 用户已经同意该权限
                    saveBitmap()
                } else if (permission.shouldShowRequestPermissionRationale) { //这里属于被拒绝了，但是还可以再次请求一次
                    val dialog =
                        AlertDialog.Builder(this@RechargeVirtualActivity)
                            .setMessage("下载图片需要内存卡读权限")
                            .setPositiveButton("确定") { dialog, which ->
                                dialog.dismiss()
                                // Asks again after the rationale, so the user can loop here until
                                // they grant the permission or deny it for good.
                                reqeustPermissions(url)
                            }
                            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                    dialog.show()
                } else { //这里属于彻底拒绝了授权，这里需要自行到应用信息手动操作授权
                    val dialog =
                        AlertDialog.Builder(this@RechargeVirtualActivity)
                            .setMessage("下载图片需要内存卡读权限")
                            .setPositiveButton("确定") { dialog, which ->
                                dialog.dismiss()
                                val uri =
                                    Uri.parse("package:" + packageName)
                                // After a permanent denial, opens the system's detail screen for
                                // this package, where the permission can be granted by hand.
                                startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
                            }
                            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                    dialog.show()
                }
            }
    }

    /**
     * Writes into the app-specific external Pictures directory, so the copy there is private to
     * the app until AddPictureToAlbum runs.
     */
    fun saveBitmap() {
        val path2: String = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            .absolutePath
        // The millisecond timestamp keeps names unique between saves; the delete below only
        // matters on a collision.
        val fileName = "app" + System.currentTimeMillis() + ".png"
        val file = File(path2, fileName)
        if (file.exists()) file.delete()
        try {
            val fos = FileOutputStream(file)
            // Copies the drawing cache enabled in initView, so what is saved is the image
            // currently shown, whether downloaded or generated.
            val bt =
                Bitmap.createBitmap((findViewById<View>(R.id.qrcode) as ImageView).drawingCache)
            if (bt == null) {
                showToast("保存失败")
                return
            }
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bt.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
            fos.close()
            val context: Context = this
            // After one second, adds the file to the album and confirms with a toast. File errors
            // below are only printed, with no message to the user.
            handler.postDelayed({
                FileUtils.AddPictureToAlbum(context, file, fileName)
                Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show()
            }, 1000)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Created lazily by showloading and reused after that; the submit callbacks dismiss it.
     */
    var dialog: LoadingDailog? = null
    override fun showloading() {
        // Cancelable, also by touching outside, so the user can close it while the request is
        // still running.
        if (dialog == null) dialog = LoadingDailog.Builder(this)
            .setMessage("加载中...")
            .setCancelable(true)
            .setCancelOutside(true)
            .create()
        if (dialog != null) dialog!!.show()
    }

    /**
     * Bound to the thread that builds the activity; it runs the QR fallback and the delayed album
     * insert.
     */
    var handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Same markup as the local tip string in initView.
     */
    val s =
        "<font color=\"red\">贴心提醒：收款帐号、收款姓名和二维码会不定期更换，</font><font color=\"blue\">请在获取页面最新信息后在进行充值，</font><font color=\"red\">以避免充值无法到帐。<br>\"充值金额\"若与转帐金额不符，充值将无法准确到帐。</font>"
}
