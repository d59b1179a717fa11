/*
 * Lets the user pick one photo, sends it as base64 JSON through one or two signed HTTP POSTs for
 * repair, shows the returned image and then saves it to the gallery. The "start" extra selects the
 * screen title and whether one request runs (ConvertPhotoV2) or two run in sequence
 * (ConvertPhotoV2, then EnhancePhotoV2). The submit button has two modes held in btType: selectImg
 * sets upload mode and a successful response sets save mode. A daily counter stored in MMKV caps
 * successful submissions, and it resets when the stored day differs from today.
 */
package com.dev.module_old_photo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.dev.module_old_photo.R;
import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianEditBinding;
import com.dev.module_old_photo.entity.ConvertPhotoData;
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils;
import com.dev.module_old_photo.util.HpQuTuUtils;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.torvato.lib_ad.AdUtils;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.utils.BaseLoadProgressDialog;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.DownBitmap;
import com.torvato.lib_base.utils.MmkvUtils;
import com.ll.permission_down.AllowPermissionUseCase;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpLaoZhaoPianEditActivity extends BaseMvvmActivity<ActivityHpLaoZhaoPianEditBinding, BaseViewModel> {


    /**
     * Index into titleArr and the repair variant. It stays 1 when the intent carries no extras.
     */
    private int start = 1;
    /**
     * Index 0 is empty, so start values 1 to 6 map straight to titles. A missing "start" key reads
     * as 0 and gives an empty title.
     */
    private String[] titleArr = {"", "普通修复", "照片修复", "智能修复", "老照片修复", "黑白照片修复", "集体照片修复"};

    private int btType = 1;//按钮类型，1 上传，2保存
    /**
     * Base64 of the picked image, filled in by selectImg. The submit handler treats empty as "no
     * image chosen yet".
     */
    private String base64 = "";
    /**
     * Output of the first stage, used as the only input image of submitTask2 when two stages run.
     */
    private String type1Base64 = "";
    private BaseLoadProgressDialog loadDialog;
    /**
     * Latest repaired image, written by either response callback and read by saveResult.
     */
    private Bitmap newBitmap;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Holds seconds since the epoch.
     */
    private int nowSeconds;
    /**
     * Day value derived from nowSeconds. It is stored with the counter so that a later launch can
     * tell whether the counter belongs to today.
     */
    private int day;
    /**
     * Daily limit read from MMKV, 10 when nothing is stored.
     */
    private int numTotal;
    /**
     * Successful submissions counted today. It is raised only after a first-stage success.
     */
    private int numCurrent;

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_lao_zhao_pian_edit;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        // The banner loaded here is released in onDestroy.
        AdUtils.getInstance().loadBannerAd(HpLaoZhaoPianEditActivity.this, binding.bannerContainer);
        HpLaoZhaoPianUtils.initConfigData();//初始化一下秘钥内容
        BaseUtils.setStatusBar(this, Color.WHITE);
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        try {
            // A missing extras bundle throws here and is swallowed, so start keeps 1. An index
            // outside 0 to 6 throws before the title is set.
            start = getIntent().getExtras().getInt("start");
            binding.customsTbTitle.setText(titleArr[start]);
        } catch (Exception ignored) {
        }
        binding.returnTb.setNavigationOnClickListener(v -> finish());

        //每日任务次数上限，默认10次
        numTotal = MmkvUtils.get("HSAPIKEY", 10);
        // Milliseconds are divided to seconds and cast to int to match what BaseUtils.formatTime
        // takes.
        nowSeconds = (int) (new Date().getTime() / 1000L);
        day = Integer.parseInt(BaseUtils.formatTime(nowSeconds, "D"));
        // If the stored day differs from today (for example, stored 41 and today 42), the counter
        // restarts at 0 and the stored count is cleared. Otherwise the saved count carries on.
        if (MmkvUtils.get("hpCurrentDayHs", 0) != day) {
            numCurrent = 0;
            MmkvUtils.save("numCurrentHs", 0);
        } else {
            numCurrent = MmkvUtils.get("numCurrentHs", 0);
        }

        binding.detailImg.setOnClickListener(v -> {


            selectImg();
        });


        binding.explainBt.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("start", start);
            navigateToWithBundle(HpLaoZhaoPianExplainActivity.class, bundle);
        });

        // In mode 1 it uploads, in mode 2 it saves. Start values 1 and 4 use a single request and
        // every other value chains the enhance request after it.
        binding.submitBt.setOnClickListener(v -> {
            if (btType == 1) {
                if (base64.isEmpty()) {
                    Toaster.show("请先选择图片，图片大小不能大于5M");
                    return;
                }
                if (start == 1 || start == 4) {
                    submitTask1(1);
                } else {
                    submitTask1(2);
                }

            } else if (btType == 2) {
                saveResult();
            }
        });
    }

    /**
     * stageCount is the number of requests to chain. A value of 2 means the result goes through
     * submitTask2 before it is shown.
     */
    private void submitTask1(int stageCount) {
        // The quota is checked before the dialog shows, so a refused submission leaves no spinner.
        // With numTotal 10, the eleventh success of a day is blocked here.
        if (numCurrent >= numTotal) {
            Toaster.show("今日任务配额已用完，请明天再来吧。");
            return;
        }
        loadDialog.show();
        // The same timestamp goes into the X-Date header and into authSign, so both describe one
        // moment.
        String time = HpLaoZhaoPianUtils.GetUTCTime(1);
        String[] base64Arr = {base64};
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        ConvertPhotoData convertPhotoData = new ConvertPhotoData();
        convertPhotoData.setBinary_data_base64(base64Arr);
        Gson gson = new Gson();
        // Sending this same body object in signedRequest keeps the sent bytes equal to the ones
        // hashed.
        RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(convertPhotoData));
        Request unsignedRequest = new Request.Builder().
                url(HpLaoZhaoPianUtils.apiurl + "?Action=ConvertPhotoV2&Version=" + HpLaoZhaoPianUtils.version).
                post(requestBody).
                build();
        // The content hash is taken from this unsigned request. signedRequest must keep the same URL
        // and body, or the hash and signature no longer match what is sent.
        String strSha256 = null;
        try {
            // A hashing failure is rethrown unchecked and ends the submission before any request
            // is queued.
            strSha256 = HpLaoZhaoPianUtils.hashSHA256(unsignedRequest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Authorization is built from the timestamp, the body hash and the action name, so the
        // action passed here must match the Action in the URL.
        Request signedRequest = new Request.Builder().addHeader("X-Date", time)
                .addHeader("Authorization", HpLaoZhaoPianUtils.authSign(time, strSha256, "ConvertPhotoV2"))
                .addHeader("Host", "visual.volcengineapi.com")
                .addHeader("X-Content-Sha256", strSha256)
                .url(HpLaoZhaoPianUtils.apiurl + "?Action=ConvertPhotoV2&Version=" + HpLaoZhaoPianUtils.version)
                .post(requestBody)
                .build();
        //创建一个call对象,参数就是Request请求对象
        Call call = this.mOkHttpClient.newCall(signedRequest);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs this callback on a background thread. The view changes below are
                // posted to the UI thread.
                try {
                    // The body is read fully as a string and parsed as JSON. A parse failure falls
                    // into the JSONException branch.
                    JSONObject object = new JSONObject(response.body().string());
                    int code = object.getInt("code");
                    // 10000 is treated as success. Any other code shows the server's "message"
                    // text.
                    if (code == 10000) {
                        JSONObject dataObject = object.getJSONObject("data");
                        JSONArray dataArr = dataObject.getJSONArray("binary_data_base64");
                        // The count and today's day are saved together, so the next launch's day
                        // check reads a matching pair.
                        numCurrent += 1;
                        MmkvUtils.save("numCurrentHs", numCurrent);
                        MmkvUtils.save("hpCurrentDayHs", day);
                        // In two-stage mode the first result is kept only as base64. The dialog
                        // stays open until submitTask2's callback closes it.
                        if (stageCount == 2) {
                            type1Base64 = String.valueOf(dataArr.get(0));
                            submitTask2();
                        } else {
                            newBitmap = HpQuTuUtils.base64ToBitmap(String.valueOf(dataArr.get(0)));
                            // Switches the button to saving. newBitmap is set before this, so
                            // saveResult always has a result to write.
                            runOnUiThread(() -> {
                                btType = 2;
                                binding.submitBt.setText("下载图片");
                                Toaster.show("处理成功，可下载图片到本地");
                                loadDialog.dismiss();
                                Glide.with(mContext).load(newBitmap).into(binding.detailImg);
                            });

                        }
                    } else {
                        // A failed code leaves btType at 1, so the user can press submit again
                        // with the same image.
                        Toaster.show("创建任务失败：" + object.getString("message"));
                        loadDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toaster.show("创建任务失败，请稍后重试");
                    loadDialog.dismiss();
                }


            }


            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("创建任务失败，请检查网络并重试");
                loadDialog.dismiss();
            }
        });

    }

    /**
     * Second stage of the two-stage path: it sends type1Base64 to the EnhancePhotoV2 action,
     * signed the same way as the first request, and it does not touch the daily counter.
     */
    private void submitTask2() {
        String time = HpLaoZhaoPianUtils.GetUTCTime(1);
        String[] base64Arr = {type1Base64};
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        ConvertPhotoData convertPhotoData = new ConvertPhotoData();
        convertPhotoData.setBinary_data_base64(base64Arr);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(convertPhotoData));
        Request unsignedRequest = new Request.Builder().
                url(HpLaoZhaoPianUtils.apiurl + "?Action=EnhancePhotoV2&Version=" + HpLaoZhaoPianUtils.version).
                post(requestBody).
                build();
        String strSha256 = null;
        try {
            strSha256 = HpLaoZhaoPianUtils.hashSHA256(unsignedRequest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Request signedRequest = new Request.Builder().addHeader("X-Date", time)
                .addHeader("Authorization", HpLaoZhaoPianUtils.authSign(time, strSha256, "EnhancePhotoV2"))
                .addHeader("Host", "visual.volcengineapi.com")
                .addHeader("X-Content-Sha256", strSha256)
                .url(HpLaoZhaoPianUtils.apiurl + "?Action=EnhancePhotoV2&Version=" + HpLaoZhaoPianUtils.version)
                .post(requestBody)
                .build();
        //创建一个call对象,参数就是Request请求对象
        Call call = this.mOkHttpClient.newCall(signedRequest);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    int code = object.getInt("code");
                    if (code == 10000) {
                        JSONObject dataObject = object.getJSONObject("data");
                        JSONArray dataArr = dataObject.getJSONArray("binary_data_base64");
                        // Only this callback sets newBitmap in two-stage mode, so the intermediate
                        // image is never shown or saved.
                        newBitmap = HpQuTuUtils.base64ToBitmap(String.valueOf(dataArr.get(0)));
                        runOnUiThread(() -> {
                            btType = 2;
                            binding.submitBt.setText("下载图片");
                            Toaster.show("处理成功，可下载图片到本地");
                            loadDialog.dismiss();
                            Glide.with(mContext).load(newBitmap).into(binding.detailImg);
                        });
                    } else {
                        Toaster.show("创建任务失败：" + object.getString("message"));
                        loadDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toaster.show("创建任务失败，请稍后重试");
                    loadDialog.dismiss();
                }


            }


            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("创建任务失败，请检查网络并重试");
                loadDialog.dismiss();
            }
        });

    }


    private void saveResult() {
        //权限
        AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限", () -> {
            try {
                DownBitmap.saveBitmap2File(mContext, newBitmap, null, ".jpg");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return null;
        });
    }


    private void selectImg() {
        // The picker opens only after the gallery permission is granted. minCount and maxCount
        // both 1 make the result list hold exactly one entry.
        AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限", () -> {
            PhotoSelectorBuilder.builder(HpLaoZhaoPianEditActivity.this)
                    .mode(PhotoConfig.Mode.PHOTO)
                    .maxCount(1)//最多选择数
                    .minCount(1)//最少选择数
                    .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                        @Override
                        public void onResult(List<SelectMediaEntity> mediaEntities) {
                            // The picked path is turned into a file Uri and read through the
                            // content resolver. The stream is closed by try-with-resources.
                            Uri uri = Uri.fromFile(new File(mediaEntities.get(0).getPath()));
                            try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                //把原始图片也显示出来
                                Glide.with(mContext).load(bitmap).into(binding.detailImgOld);
                                // The same decoded bitmap feeds both previews and the base64
                                // payload, so the upload matches what is shown.
                                base64 = HpQuTuUtils.bitmapToBase64(bitmap);
                                Glide.with(mContext).load(bitmap).into(binding.detailImg);
                                // Choosing a new image always switches back to upload mode, even
                                // after a finished repair, so the next press resubmits.
                                btType = 1;
                                binding.submitBt.setText("确认修复");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner that initView loaded.
        AdUtils.getInstance().destroyBannerAd();
    }
}
