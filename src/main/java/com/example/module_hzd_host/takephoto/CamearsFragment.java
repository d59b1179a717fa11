/*
 * Runs a camera screen that shows a filtered live preview in myGLSurfaceView, takes a still
 * picture, saves it and sends its file URI to the image editor route. initView wires the controls:
 * the shutter button and, when isCpps is on, a tap on the preview both lead to startCamera and
 * takePicture, either at once or, when isDsps is on, after a countdown driven by timerTask, a
 * Timer and mHandler. Two popups edit shared fields: the settings popup flips four boolean flags,
 * and the ratio popup sets bili and reruns one of the initCamera variants. The filter picked in
 * the filter panel is kept in mCurrentConfig and passed to each capture. mLoadImageCallback loads
 * the asset images the native filter library asks for.
 */
package com.example.module_hzd_host.takephoto;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aijianji.moduleimageeditor.entity.FilterData;
import com.aijianji.moduleimageeditor.widget.BaseActionView;
import com.aijianji.moduleimageeditor.widget.filter.FilterActionView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.databinding.FragmentCamearsBinding;
import com.example.module_hzd_host.utils.ImageUtil;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2;
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2;
import com.dorvevo.common.utils.QuickClickUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.wysaid.camera.CameraInstance;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraGLSurfaceView;

/**
 * Fragment built on the shared view-model base; its view binding holds the preview surface, the
 * bottom bar, the filter panel container and the countdown text used below.
 */
public class CamearsFragment extends BaseViewModelFragment2<BaseViewModel2, FragmentCamearsBinding> {

    public static CamearsFragment newInstance(Bundle bundle) {
        return new CamearsFragment();
    }

    /**
     * The fragment keeps its state in fields, so it only needs a plain base view model.
     */
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected void initData() {

    }

    /**
     * Inflates the binding with the fragment's own inflater and no parent; the base class takes
     * the result as this fragment's layout.
     */
    @Override
    protected FragmentCamearsBinding createViewBinding() {
        return FragmentCamearsBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView(View containerView) {

        // The load-image callback is registered before the preview is set up, so the native
        // library can already fetch filter images once a filter config is applied.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);
        initCamera();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the back press to the host activity rather than closing the fragment
                // itself.
                getActivity().onBackPressed();
            }
        });
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call that each initCamera variant makes as its last setup step.
                binding.myGLSurfaceView.switchCamera();
            }
        });
        binding.iconcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatioPopup();

            }
        });
        binding.ivxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingsPopup();
            }
        });
        //开始拍照
        binding.startCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防连点
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                // With isDsps off the picture is taken at once. With it on, a press is only
                // honoured while counts is -1, so pressing again during a countdown does not start
                // a second Timer.
                if (!isDsps) {
                    startCamera();
                } else {
                    if (counts == -1) {
                        timerTask();
                    }
                }

            }
        });
        //修图
        binding.xiutu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker for exactly one photo; minCount and maxCount are both 1.
                PhotoSelectorBuilder
                        .builder(requireActivity())
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                            @Override
                            public void onResult(List<SelectMediaEntity> data) {
                                // An empty result does nothing; otherwise the first item's URI, as
                                // a string, goes to the same editor route that takePicture uses.
                                if (!data.isEmpty()) {
                                    ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                                            .withString("uri", data.get(0).getUri().toString())
                                            .navigation();
                                }

                            }
                        });
            }
        });

        //风格
        binding.fengge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press builds a new panel and adds it to rlActionContainer. The bottom bar
                // is hidden while the panel is shown, and both confirm and close remove that same
                // instance and bring the bar back.
                FilterActionView filterActionView = new FilterActionView(requireContext());
                binding.rlActionContainer.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.GONE);
                binding.rlActionContainer.addView(filterActionView);
                filterActionView.setFilterConfigCallBack(new FilterActionView.FilterConfigCallBack() {
                    @Override
                    public void onFilterConfigChange(FilterData filterData) {
                        // Every change reaches the preview at once and is kept in mCurrentConfig
                        // for the next capture, even before the user confirms. Close clears both.
                        binding.myGLSurfaceView.setFilterWithConfig(filterData.getFilterConfig());
                        mCurrentConfig = filterData.getFilterConfig();
                    }
                });
                filterActionView.setActionCallBack(new BaseActionView.ActionCallBack() {
                    @Override
                    public void onConfirm() {
                        binding.rlActionContainer.setVisibility(View.GONE);
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.rlActionContainer.removeView(filterActionView);
                    }

                    @Override
                    public void onClose() {
                        // An empty config is passed to the preview, while mCurrentConfig becomes
                        // null, so the next capture gets null rather than the empty string.
                        binding.myGLSurfaceView.setFilterWithConfig("");
                        mCurrentConfig = null;
                        binding.rlActionContainer.setVisibility(View.GONE);
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.rlActionContainer.removeView(filterActionView);
                    }
                });
            }
        });
        //点击屏幕拍照
        binding.myGLSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the preview are ignored unless isCpps is on. From there the path matches
                // the shutter button: timed when isDsps is on, at once otherwise.
                if (isCpps) {
                    if (isDsps) {
                        //定时拍照
                        if (counts == -1) {
                            timerTask();
                        }
                    } else {
                        startCamera();

                    }
                }
            }
        });

    }

    private Camera mCamera;
    private String mCurrentConfig;
    private PhotoLjDialogFragment photoFragment;
    /**
     * Index reported by the dialog's filter listener in setLvjing.
     */
    int photoPosition;
    /**
     * Set to true by each initCamera variant; startCamera checks it to decide whether setup must
     * run before a capture.
     */
    private boolean isCameraInit = false;

    //全屏
    private void initCamera() {
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(480, 710);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();

        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                LogUtils.d("view onCreate");
            }
        });

        isCameraInit = true;
    }

    //916
    private void initCamera916() {
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(360, 640);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();

        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {

                LogUtils.d("view onCreate");
            }
        });

        isCameraInit = true;
    }

    //34
    private void initCamera34() {
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(360, 480);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();

        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {

                LogUtils.d("view onCreate");
            }
        });

        isCameraInit = true;
    }

    //11
    private void initCamera11() {
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(360, 360);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();

        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {

                LogUtils.d("view onCreate");
            }
        });

        isCameraInit = true;
    }

    /**
     * These four flags outlive each popup, because every popup is built fresh and reads them to
     * show its starting icons. isFzx drives imageFzx, isDsps routes captures through the
     * countdown, isSgd drives switchFlash, and isCpps lets a tap on the preview take a picture.
     */
    private boolean isFzx = false;//辅助线
    private boolean isDsps = false;//定时拍摄
    private boolean isSgd = false;//闪光灯
    private boolean isCpps = false;//触屏拍摄

    /**
     * Builds a new full-screen, focusable popup each time it opens. Each of the four rows toggles
     * one flag, swaps its icon between the _sel and _nor versions, and colours its label with the
     * highlight colour or white.
     */
    private void showSettingsPopup() {
        View view = View.inflate(requireActivity(), R.layout.camear_pop, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        RelativeLayout btnRela = view.findViewById(R.id.btn_rela);
        LinearLayout linearFzx = view.findViewById(R.id.linear_fzx);
        LinearLayout linearDsps = view.findViewById(R.id.linear_dsps);
        LinearLayout linearSgd = view.findViewById(R.id.linear_sgd);
        LinearLayout linearCpps = view.findViewById(R.id.linear_cpps);
        TextView text_fzx = view.findViewById(R.id.text_fzx);
        TextView text_dsps = view.findViewById(R.id.text_dsps);
        TextView text_sgd = view.findViewById(R.id.text_sgd);
        TextView text_cpps = view.findViewById(R.id.text_cpps);

        ImageView img_fzx = view.findViewById(R.id.img_fzx);
        ImageView img_dsps = view.findViewById(R.id.img_dsps);
        ImageView img_sgd = view.findViewById(R.id.img_sgd);
        ImageView img_cpps = view.findViewById(R.id.img_cpps);

        // The starting icons and colours are set from the flags before any listener runs, so a
        // popup opened again shows the state saved by the last one.
        if (isFzx) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel);
            text_fzx.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isDsps) {
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel);
            text_dsps.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isSgd) {
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel);
            text_sgd.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isCpps) {
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel);
            text_cpps.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // 点击此处，pop退出
        btnRela.setOnClickListener(new View.OnClickListener() {
            // btn_rela is the only control here that closes the popup; tapping a row leaves it
            // open.
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        linearFzx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isFzx) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel);
                    text_fzx.setTextColor(Color.parseColor("#D86BFF"));
                    isFzx = true;
                    // The imageFzx overlay is shown or hidden right away, without waiting for the
                    // popup to close.
                    binding.imageFzx.setVisibility(View.VISIBLE);
                } else {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
                    isFzx = false;
                    binding.imageFzx.setVisibility(View.GONE);
                }

            }
        });
        linearDsps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isDsps) {
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel);
                    text_dsps.setTextColor(Color.parseColor("#D86BFF"));
                    // Only the flag changes here; the shutter and tap handlers read isDsps when
                    // they are pressed, so a countdown already running is not affected.
                    isDsps = true;
                } else {
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
                    isDsps = false;

                }
            }
        });

        linearSgd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSgd) {
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel);
                    text_sgd.setTextColor(Color.parseColor("#D86BFF"));
                    // The flag must be set before switchFlash is called, because switchFlash reads
                    // isSgd to choose between torch and off.
                    isSgd = true;
                    switchFlash();
                } else {
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
                    isSgd = false;
                    switchFlash();
                }
            }
        });
        linearCpps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isCpps) {
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel);
                    text_cpps.setTextColor(Color.parseColor("#D86BFF"));
                    isCpps = true;
                } else {
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    isCpps = false;
                }
            }
        });
        // 设置好参数之后再show
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Selected ratio slot: 0 full (initCamera), 1 initCamera916, 2 initCamera34, 3 initCamera11.
     * It starts at 0 to match the initCamera call in initView.
     */
    private int bili = 0;

    /**
     * Reuses the row and label ids of the settings layout, but in camera_pop, where the four rows
     * are the ratio choices: the fzx row is full, dsps is 916, sgd is 34 and cpps is 11. Only one
     * row is highlighted at a time.
     */
    private void showRatioPopup() {
        View view = View.inflate(requireActivity(), R.layout.camera_pop, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);


        RelativeLayout btnRela = view.findViewById(R.id.btn_rela);
        LinearLayout linearFzx = view.findViewById(R.id.linear_fzx);
        LinearLayout linearDsps = view.findViewById(R.id.linear_dsps);
        LinearLayout linearSgd = view.findViewById(R.id.linear_sgd);
        LinearLayout linearCpps = view.findViewById(R.id.linear_cpps);
        TextView text_fzx = view.findViewById(R.id.text_fzx);
        TextView text_dsps = view.findViewById(R.id.text_dsps);
        TextView text_sgd = view.findViewById(R.id.text_sgd);
        TextView text_cpps = view.findViewById(R.id.text_cpps);

        ImageView img_fzx = view.findViewById(R.id.img_fzx);
        ImageView img_dsps = view.findViewById(R.id.img_dsps);
        ImageView img_sgd = view.findViewById(R.id.img_sgd);
        ImageView img_cpps = view.findViewById(R.id.img_cpps);
        // Any bili value other than 0, 1 or 2 falls into the last branch and highlights the cpps
        // slot, which matches how the listeners only ever set values 0 to 3.
        if (bili == 0) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel);
            text_fzx.setTextColor(Color.parseColor("#D86BFF"));

            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));

            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));

            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (bili == 1) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));

            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel);
            text_dsps.setTextColor(Color.parseColor("#D86BFF"));

            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));

            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (bili == 2) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));

            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));

            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel);
            text_sgd.setTextColor(Color.parseColor("#D86BFF"));

            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));

            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));

            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));

            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel);
            text_cpps.setTextColor(Color.parseColor("#D86BFF"));
        }


        // 点击此处，pop退出
        btnRela.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        linearFzx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the camera is not set
                // up again for no change. For example, with bili at 1, tapping this row reruns
                // initCamera and sets bili to 0, while a second tap finds bili at 0 and skips.
                if (bili != 0) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel);
                    text_fzx.setTextColor(Color.parseColor("#D86BFF"));

                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));

                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));

                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    initCamera();
                    bili = 0;

                }
            }
        });
        linearDsps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bili != 1) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel);
                    text_dsps.setTextColor(Color.parseColor("#D86BFF"));
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    // The camera is set up again before bili is updated. No listener reads bili in
                    // between, so the order only decides the highlight the next popup shows.
                    initCamera916();
                    bili = 1;
                }

            }
        });

        linearSgd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bili != 2) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));

                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));

                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel);
                    text_sgd.setTextColor(Color.parseColor("#D86BFF"));

                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    initCamera34();
                    bili = 2;

                }
            }
        });
        linearCpps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bili != 3) {

                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));

                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));

                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));

                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel);
                    text_cpps.setTextColor(Color.parseColor("#D86BFF"));
                    // Square slot: it sets the 360x360 recording size through initCamera11 and
                    // stores 3.
                    initCamera11();
                    bili = 3;
                }


            }
        });
        // 设置好参数之后再show
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 切换闪光灯
     */
    private void switchFlash() {
        // The torch mode keeps the light on all the time; captures do not use a per-shot flash.
        if (isSgd) {
            binding.myGLSurfaceView.setFlashLightMode("torch");
        } else {
            binding.myGLSurfaceView.setFlashLightMode("off");
        }
    }

    //开始拍照
    private void startCamera() {
        // initView already runs initCamera, so this branch runs only if no init variant has run
        // yet. In that case it repeats the callback registration and the full setup before the
        // capture.
        if (!isCameraInit) {
            CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);
            initCamera();
        }
        takePicture();
    }


    /**
     * Seconds left to show in the countdown. Each tick shows the value and then lowers it, and the
     * handler sets it back to 5 when the picture is taken.
     */
    private int count = 5;
    /**
     * A value of -1 means no countdown is running. timerTask sets it to 0 when it starts one, and
     * the handler puts it back to -1 when the picture is taken. Both capture paths start a
     * countdown only while it is -1.
     */
    private int counts = -1;
    /**
     * The Timer from the latest timerTask call; it is cancelled when the countdown ends and again
     * in onDestroy.
     */
    private Timer timer;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. The Timer thread only posts messages to it, and all view changes and the
     * capture happen here. Trace: ticks at 1 to 5 s show 5, 4, 3, 2, 1; the tick at 6 s finds
     * count at 0, resets both counters, stops the Timer, hides the text and takes the picture.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (count > 0) {
                    binding.textTimer.setVisibility(View.VISIBLE);
                    binding.textTimer.setText("" + count);
                    count--;
                } else {
                    // counts is set back to -1 before startCamera, so a new countdown can be
                    // started as soon as this picture has been requested.
                    counts = -1;
                    count = 5;
                    timer.cancel();
                    binding.textTimer.setVisibility(View.GONE);
                    startCamera();
                }
            }

        }
    };

    /**
     * Setting counts to 0 before anything is scheduled makes the click handlers refuse further
     * countdowns right away. The first tick comes after 1000 ms and then one every 1000 ms until
     * the handler cancels the Timer.
     */
    private void timerTask() {
        counts = 0;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendMessage(mHandler.obtainMessage(1));
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    private void takePicture() {
        // Captures with the current filter config, so a filter picked in the panel or dialog is
        // also applied to the saved picture. The shutter callback is null, and 1.0f and true are
        // passed after the config.
        binding.myGLSurfaceView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bmp) {

                if (bmp != null) {
                    // The bitmap is saved before it is recycled; recycling first would leave
                    // saveBitmap with no pixels to write.
                    String imagePath = ImageUtil.saveBitmap(bmp, requireActivity());
                    bmp.recycle();
                    ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                            .withString("uri", Uri.parse("file://" + imagePath) + "")
                            .navigation();

                } else {
                    // A null bitmap means the capture failed; the user sees a short toast and
                    // stays on the camera.
                    ToastUtils.showShort("拍照失败!");
                }
            }
        }, null, mCurrentConfig, 1.0f, true);

    }

    /**
     * Opens the dialog filter chooser, reusing one dialog instance across calls. Its listener
     * updates the preview, mCurrentConfig and photoPosition, the same state the filter panel in
     * initView changes.
     */
    private void setLvjing() {
        if (photoFragment == null) {
            photoFragment = new PhotoLjDialogFragment();
        }
        photoFragment.setData(0);
        photoFragment.setOnFilterListener(new PhotoLjDialogFragment.OnFilterListener() {
            @Override
            public void onFilter(int position, String config) {
                photoPosition = position;
                binding.myGLSurfaceView.setFilterWithConfig(config);
                mCurrentConfig = config;

            }
        });
        photoFragment.show(requireActivity().getSupportFragmentManager());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared camera is stopped first, and then the preview surface is released and paused.
        CameraInstance.getInstance().stopCamera();

        LogUtils.d("activity onPause...");

        binding.myGLSurfaceView.release(null);
        binding.myGLSurfaceView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the preview surface is resumed here; the camera setup, filter and flags kept in
        // fields are not applied again.
        binding.myGLSurfaceView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown still running would tick and take a picture for a screen that is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Cancelling the Timer stops new ticks, but a message already posted would still reach the
        // handler, so pending ticks are removed as well.
        mHandler.removeMessages(1);
    }

    /**
     * Registered with the native library in initView and startCamera, with a null argument. The
     * library calls loadImage with a name from a filter config and later hands the bitmap back to
     * loadImageOK.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {

            Log.i("libCGE_java", "Loading file: " + name);
            // Names are looked up as paths inside the app's assets. The stream is closed by
            // try-with-resources on both the success and the failure path.
            AssetManager am = requireActivity().getAssets();
            try (InputStream is = am.open(name)) {
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                // A missing or unreadable asset is logged and null is returned to the native
                // caller instead of throwing.
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // The native side is done with the bitmap once this is called, so it is recycled here
            // and not cached.
            bmp.recycle();
        }

    };

}
