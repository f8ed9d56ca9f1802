/*
 * Client for a remote file-sharing service: it uploads, lists, looks up, downloads and deletes
 * automation files and images, and masks user names and maps share types for display. Every
 * request starts from the same envelope built by getRealPostBean, which wraps a request bean with
 * a nonce, a timestamp and a signature; the envelope is then serialized with Gson and sent through
 * OkHttpUtils. Uploads go as multipart posts with the envelope in a "json" field. Searches and
 * deletes send the envelope as a JSON body after passing it through AesUtilHttp.set3DesString,
 * while downFile sends it unwrapped. Results come back on the caller's listener from the
 * OkHttpUtils callbacks, and a reply is treated as success only when its errcode equals 1. Most
 * entry points first call YYPaySDK.checkLogin and return at once, without calling the listener,
 * when it returns true.
 */
package com.alvenor.mlsuperauto.Share;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SQL.FileBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Share.Bean.DelFileBean;
import com.alvenor.mlsuperauto.Share.Bean.DownloadBean;
import com.alvenor.mlsuperauto.Share.Bean.SearchFileBeanByNameByPage;
import com.alvenor.mlsuperauto.Share.Bean.SearchFileBeanByPageRes;
import com.alvenor.mlsuperauto.Share.Bean.SearchFileBeanByTopByPage;
import com.alvenor.mlsuperauto.Share.Bean.SearchFileBeanByTypeByPage;
import com.alvenor.mlsuperauto.Share.Bean.SearchOneFileBean;
import com.alvenor.mlsuperauto.Share.Bean.SearchOneFileBeanRes;
import com.alvenor.mlsuperauto.Share.Bean.SearchUserFile;
import com.alvenor.mlsuperauto.Share.Bean.SearchUserFileResBean;
import com.alvenor.mlsuperauto.Share.Bean.UploadBean;
import com.alvenor.mlsuperauto.Util.FileUtils;
import com.alvenor.mlsuperauto.Util.ImgUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.RandomUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.wxapi.AesUtilHttp;
import com.alvenor.mlsuperauto.wxapi.Bean.BasicPostBean;
import com.alvenor.mlsuperauto.wxapi.Bean.BasicResBean;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ShareSDKPro {
    private static final String TAG = "ShareSDKPro";
    /**
     * Base address for every endpoint, read once at class load from the "share.url" system
     * property, with a built-in default when the property is unset; each endpoint path is appended
     * directly, so the value must end with "/".
     */
    public static final String URL = System.getProperty("share.url", "https://www.share-service.example/");
    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";
    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";

    /**
     * Page size sent by the type and hot-list searches; the name search sends 100 instead.
     */
    private static final int pageCount = 6;
    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way to get
     * it, and the instance holds no mutable state.
     */
    private static final ShareSDKPro ourInstance = new ShareSDKPro();

    public static ShareSDKPro getInstance() {
        return ourInstance;
    }

    private ShareSDKPro() {
    }

    /**
     * File-type tags passed as fileType; "share" is also hard-coded into share uploads and the
     * self-search filter.
     */
    public static final String File_Auto = "auto";
    public static final String File_AutoList = "autolist";
    public static final String File_Share = "share";
    public static final String File_All = "all";

    //文件上传
    public void uploadAutoList(Context context, List<AutoBean> autoBeanList, String fileType, OnUploadListener onUploadListener) {
        // Stays empty when fileType matches no case below, including File_Share, so the zip is
        // then requested with an empty name.
        String zipName = "";
        switch (fileType) {
            case File_All:
            case File_AutoList:
                // "all" and "autolist" share one naming pattern, e.g. "<imei>_autolist", so
                // uploads of these types from one device reuse the same name.
                zipName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + fileType;
                break;
            case File_Auto:
                // Reads only the first bean, so the list must hold at least one element here; for
                // autoID "7" the name becomes "<imei>_auto7".
                String autoID = autoBeanList.get(0).getAutoID();
                zipName = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + fileType + autoID;

                break;
        }
        // Description sent with the upload: the device value followed by a fixed label and the
        // number of beans in the list.
        final String fielNote = PhoneUtil.getIMEI(MyApp.getContext()) + "超级自动化助手备份文件，包含：" + autoBeanList.size() + "个自动化数据";

        // Zipping finishes asynchronously; on success the callback message is the path of the
        // created archive, which the next step turns into a File.
        SaveDataUtils.getInstance().zipAutoBeanList("", zipName, autoBeanList, new OnBasicListener() {
            @Override
            public void result(boolean success, String message) {
                if (success) {
                    File f = new File(message);
                    // The archive's own file name fills the first three name fields, and the image
                    // path and one further text field are left empty for backups.
                    UploadBean uploadBean = new UploadBean(f.getName(), f.getName(), f.getName(), fileType,
                            "", "", autoBeanList.size(), fielNote,
                            FileUtils.getFileSize(f), 0, "",
                            TimeUtils.getCurrentTime(), MyApp.getContext().getString(R.string.app_name),
                            MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(), PhoneUtil.getIMEI(MyApp.getContext()),
                            PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight
                    );

                    // Hands off to the common multipart upload, so the login check there can still
                    // stop the request after zipping is done.
                    uploadFile(context, f, uploadBean, onUploadListener);
                } else {
                    // A failed zip ends the flow here with an empty file name, and no network call
                    // is made.
                    if (onUploadListener != null) {
                        onUploadListener.result(false, "压缩失败", "");
                    }
                }
            }
        });

    }

    /**
     * Sends one file with its metadata bean and reports the outcome through onUploadListener,
     * passing the bean's file name only on success.
     */
    public void uploadFile(Context context, File f, UploadBean uploadBean, OnUploadListener onUploadListener) {
        // When checkLogin returns true the method returns without calling the listener, so callers
        // must not wait on it in that case.
        if (YYPaySDK.getInstance().checkLogin(context)) return;
        // The metadata travels inside the signed envelope as the multipart field "json", next to
        // the file part named "fileName".
        BasicPostBean realPostBean = getRealPostBean(uploadBean);
        String paramsJson = new Gson().toJson(realPostBean);

        LogUtil.d(TAG, "文件上传：" + URL + "xypro/api/file/upload");

        OkHttpUtils
                .post()
                .addParams("json", paramsJson)
                .addFile("fileName", "fileName", f)
                .url(URL + "xypro/api/file/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "文件上传失败：" + e.getMessage());
                        if (onUploadListener != null) {
                            onUploadListener.result(false, e.getMessage(), "");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // An empty response body produces no callback at all.
                        LogUtil.d(TAG, "文件上传结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
                            // Only errcode 1 counts as success; any other code passes the server's
                            // errmsg to the listener with an empty file name.
                            if (basicResBean.getErrcode() == 1) {
                                if (onUploadListener != null) {
                                    onUploadListener.result(true, basicResBean.getErrmsg(), uploadBean.getFile_name());
                                }
                            } else {
                                if (onUploadListener != null) {
                                    onUploadListener.result(false, basicResBean.getErrmsg(), "");
                                }
                            }
                        }

                    }

                });
    }

    /**
     * Decodes imageData into a bitmap, saves it as a PNG under imgName, and posts it with the
     * given pre-serialized envelope; onBasicListener is called without a null check, so it must be
     * non-null.
     */
    public void uploadImg(String realPostBeanString, String imgName, String imageData, OnBasicListener onBasicListener) {
        // The returned path is used as-is, so a failed decode or save shows up only as the
        // missing-file check below.
        final String imgPath = ImgUtil.saveBitmpToAPPFilePng(ImgUtil.stringToBitMap(imageData), imgName);
        LogUtil.d(TAG, "上传图片：" + imgPath);
        File imgFile = new File(imgPath);
        // Stops before any network call when the PNG was not written to disk.
        if (!imgFile.exists()) {
            onBasicListener.result(false, "图片不存在");
            return;
        }

        // The image goes as the multipart part "full.png" no matter what imgName was, and the
        // server learns the real name from the envelope.
        OkHttpUtils
                .post()
                .addParams("json", realPostBeanString)
                .addFile("full.png", "full.png", imgFile)
                .url(URL + "xypro/api/file/uploadimg")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onBasicListener.result(false, "图片上传失败");
                        LogUtil.d(TAG, "上传图片失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "上传图片成功：" + response);
                        // The raw response is reported as success without parsing its errcode.
                        onBasicListener.result(true, response);
                    }
                });
    }

    /**
     * Asks the server for one file by ID and hands the response body to
     * SaveDataUtils.unZipAutoBeanList, so the listener reports whether that local restore step
     * succeeded, not only the HTTP call.
     */
    public void downFile(Context context, String fileID, String fileName, OnBasicListener onBasicListener) {
        if (YYPaySDK.getInstance().checkLogin(context)) return;

        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        downloadBean.setFile_id(fileID);
        downloadBean.setApp_packname(MyApp.getContext().getPackageName());

        BasicPostBean realPostBean = getRealPostBean(downloadBean);
        // The body here is the plain Gson JSON; the search and delete calls send theirs through
        // AesUtilHttp.set3DesString first.
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "下载文件：" + paramsJson);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        OkHttpUtils.postString()
                .url(URL + "xypro/api/file/down")
                .content(paramsJson)
                .mediaType(mediaType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "下载失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "下载失败!");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "下载结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            // The whole response string is passed on for unzipping; the caller
                            // learns the final outcome only from the nested callback.
                            SaveDataUtils.getInstance().unZipAutoBeanList(response, new OnBasicListener() {
                                @Override
                                public void result(boolean success, String message) {
                                    if (success) {
                                        // The nested callback calls onBasicListener without a null
                                        // check, unlike the error paths, so a null listener only
                                        // works when the request fails.
                                        onBasicListener.result(true, "下载成功！");
                                    } else {
                                        onBasicListener.result(false, "下载失败！");
                                    }
                                }
                            });
                        } else {
                            // An empty response is reported as a failed download with the same
                            // message as a transport error.
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "下载失败!");
                            }
                        }


                    }
                });
    }

    /**
     * Shares one stored automation: it writes the bean as a one-element JSON list to a local
     * ".mlat" file, then uploads it, first sending an optional image whose server path is then
     * recorded with the file.
     */
    public void uploadShareFile(Context context, String autoID, String fileType, String imageData, String shareFileNote, String file_password, int point, OnUploadListener onUploadListener) {

        // checkLogin runs again below after the local file is written; when either call returns
        // true the flow stops without calling the listener.
        if (YYPaySDK.getInstance().checkLogin(context)) return;

        LogUtil.d(TAG, "file_share_flag:" + fileType);
        // The bean is used without a null check, so autoID must exist in the local database.
        final AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        // Local name "<imei>_share<autoID>"; with ".mlat" added this is the same ID that
        // searchOneFile later looks up.
        String fileName = PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoID;

        List<AutoBean> autoBeanList = new ArrayList<>();
        autoBeanList.add(autoBean);
        String fileData = new Gson().toJson(autoBeanList);


        // Serialized as a list so the file has the same list shape as the other saved automation
        // data.
        String fileDataPath = FileUtils.saveAPPFile(fileName + ".mlat", fileData);
        final File autoFile = new File(fileDataPath);
        if (YYPaySDK.getInstance().checkLogin(context)) return;

        // With no image the file is uploaded at once and the image path field stays empty.
        if (TextUtils.isEmpty(imageData)) {


            // The app name gets a "#" suffix for share uploads, unlike the backup uploads in
            // uploadAutoList.
            final UploadBean uploadBean = new UploadBean(autoFile.getName(), autoBean.getAutoName() + ".mlat", autoBean.getAutoName(), "share",
                    ""
                    , fileType, autoBean.getActionList().size(), shareFileNote,
                    FileUtils.getFileSize(autoFile), point, file_password,
                    TimeUtils.getCurrentTime(), MyApp.getContext().getString(R.string.app_name) + "#",
                    MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(), PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight
            );
            uploadFile(context, autoFile, uploadBean, onUploadListener);
        } else {
            //有图片先上传图片，再上传文件
            final UploadBean uploadBean1 = new UploadBean(autoFile.getName(), autoBean.getAutoName() + ".png", autoBean.getAutoName(), "share",
                    ""
                    , fileType, autoBean.getActionList().size(), shareFileNote,
                    FileUtils.getFileSize(autoFile), point, file_password,
                    TimeUtils.getCurrentTime(), MyApp.getContext().getString(R.string.app_name) + "#",
                    MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(), PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight
            );

            // This envelope and its signature are built before the image upload starts, so its
            // timestamp is the time of this call, not of the send.
            BasicPostBean realPostBean = getRealPostBean(uploadBean1);
            String uploadBean1String = new Gson().toJson(realPostBean);
            // The image is saved locally and posted under the file name that uploadBean1 reports.
            uploadImg(uploadBean1String, uploadBean1.getFile_name(), imageData, new OnBasicListener() {
                @Override
                public void result(boolean success, String message) {
                    // Server-side image path recorded with the file, e.g. "<imei>/Morning.png" for
                    // an automation named "Morning".
                    String imgPath = PhoneUtil.getIMEI(MyApp.getContext()) + "/" + autoBean.getAutoName() + ".png";

                    // Built again inside the callback so the file upload gets a fresh timestamp
                    // and points at the image path.
                    final UploadBean uploadBean = new UploadBean(
                            autoFile.getName(), autoBean.getAutoName() + ".mlat", autoBean.getAutoName(),
                            "share",
                            imgPath
                            , fileType, autoBean.getActionList().size(), shareFileNote,
                            FileUtils.getFileSize(autoFile), point, file_password,
                            TimeUtils.getCurrentTime(), MyApp.getContext().getString(R.string.app_name) + "#",
                            MyApp.getContext().getPackageName(), PhoneUtil.getAPPVersion(), PhoneUtil.getIMEI(MyApp.getContext()),
                            PhoneUtil.getBrand() + PhoneUtil.getModel(), MyApp.mWidth + "*" + MyApp.mHeight
                    );
                    // Runs whether or not the image upload succeeded, because the success flag and
                    // message above are not checked.
                    uploadFile(context, autoFile, uploadBean, onUploadListener);
                }
            });
        }


    }


    //搜索
    //个人上传的文件
    public void searchSelfShareFile(Context context, OnFileListener onFileListener) {
        // Lists this device's shared files; the filter sends file type "share", the device value
        // and the package name.
        if (YYPaySDK.getInstance().checkLogin(context)) return;

        SearchUserFile searchUserFile = new SearchUserFile();
        searchUserFile.setFile_type("share");
        searchUserFile.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        searchUserFile.setApp_packname(MyApp.getContext().getPackageName());

        BasicPostBean realPostBean = getRealPostBean(searchUserFile);
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索个人文件：" + paramsJson);

        {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The signed JSON is passed through AesUtilHttp.set3DesString before it is posted, as
            // in all the search calls.
            OkHttpUtils.postString()
                    .url(URL + "xypro/api/file/searchlistbyuser")
                    .content(AesUtilHttp.set3DesString(paramsJson))
                    .mediaType(mediaType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                            if (onFileListener != null) {
                                onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                            }
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            // An empty body ends the call without a callback; a parsed reply with
                            // errcode 1 gives the data list, which may be whatever the server put
                            // there.
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                SearchUserFileResBean userFileResBean = gson.fromJson(response, SearchUserFileResBean.class);
                                // On any other errcode the listener gets the server's errmsg and a
                                // null list.
                                if (userFileResBean.getErrcode() == 1) {
                                    List<FileBean> files = userFileResBean.getData();
                                    if (onFileListener != null) {
                                        onFileListener.result(true, userFileResBean.getErrmsg(), files);
                                    }
                                } else {
                                    if (onFileListener != null) {
                                        onFileListener.result(false, userFileResBean.getErrmsg(), null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shared parser for replies that carry no data: errcode 1 maps to success with errmsg,
     * anything else to failure, and an empty response calls nothing.
     */
    private void resloveBasicRes(String response, OnBasicListener onBasicListener) {
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
            if (basicResBean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, basicResBean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, basicResBean.getErrmsg());
                }
            }
        }

    }

    /**
     * 搜索自己上传的自动化文件根据自动化ID
     */
    public void searchOneFile(String autoID, OnFileOneListener onFileListener) {
        // This bean is looked up but is not used to build the request; the ID is derived from
        // autoID alone.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        String imei = PhoneUtil.getIMEI(MyApp.getContext());
        // Builds the same "<imei>_share<autoID>.mlat" name that uploadShareFile gives its local
        // file; there is no login check on this path.
        String fileID = imei + "_share" + autoID + ".mlat";
        SearchOneFileBean searchFileBean = new SearchOneFileBean();
        searchFileBean.setFile_id(fileID);
        searchFileBean.setDev_id(imei);

        BasicPostBean realPostBean = getRealPostBean(searchFileBean);
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索个人文件：" + paramsJson);

        {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // Sent to the single-file endpoint; the reply's data is parsed as one FileBean rather
            // than a list.
            OkHttpUtils.postString()
                    .url(URL + "xypro/api/file/searchone")
                    .content(AesUtilHttp.set3DesString(paramsJson))
                    .mediaType(mediaType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                            if (onFileListener != null) {
                                onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                            }
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                SearchOneFileBeanRes searchOneFileBeanRes = gson.fromJson(response, SearchOneFileBeanRes.class);
                                if (searchOneFileBeanRes.getErrcode() == 1) {
                                    // Passes the FileBean straight through, so it may be null if
                                    // the reply carries no data.
                                    FileBean files = searchOneFileBeanRes.getData();
                                    if (onFileListener != null) {
                                        onFileListener.result(true, searchOneFileBeanRes.getErrmsg(), files);
                                    }
                                } else {
                                    if (onFileListener != null) {
                                        onFileListener.result(false, searchOneFileBeanRes.getErrmsg(), null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Entry point for category browsing: a null type falls back to Hot, Hot goes to the popularity
     * list, and every other type goes to the per-type list.
     */
    public void searchByType(ShareTypeEnum shareTypeEnum, int pageNum, OnFileListener onFileListener) {
        if (shareTypeEnum == null) {
            shareTypeEnum = ShareTypeEnum.Hot;
        }
        // For example searchByType(null, 2, l) runs searchByTopByPage(2, l), while a non-Hot type
        // sends its enum name as the type filter.
        if (shareTypeEnum.equals(ShareTypeEnum.Hot)) {
            searchByTopByPage(pageNum, onFileListener);
        } else {
            searchByTypeByPage(shareTypeEnum, pageNum, onFileListener);
        }
    }

    /**
     * 根据类型搜索用户上传的共享文件
     */
    public void searchByTypeByPage(ShareTypeEnum shareTypeEnum, int pageNum, OnFileListener onFileListener) {
        // No login check here; the query uses only the package name, the type, the page number and
        // the page size.
        SearchFileBeanByTypeByPage searchFileBeanByTypeByPage = new SearchFileBeanByTypeByPage();
        searchFileBeanByTypeByPage.setApp_packname(MyApp.getContext().getPackageName());
        // Sends the enum's toString value, which for an enum that does not override it is the
        // constant's name.
        searchFileBeanByTypeByPage.setFile_share_type(shareTypeEnum.toString());
        searchFileBeanByTypeByPage.setPageNum(pageNum);
        // Asks for pages of 6 items.
        searchFileBeanByTypeByPage.setPageCount(pageCount);

        BasicPostBean realPostBean = getRealPostBean(searchFileBeanByTypeByPage);
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索分类文件：" + paramsJson);

        {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            OkHttpUtils.postString()
                    .url(URL + "xypro/api/file/searchlistbytypebypage")
                    .content(AesUtilHttp.set3DesString(paramsJson))
                    .mediaType(mediaType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "搜索分类文件失败：" + e.getMessage());
                            if (onFileListener != null) {
                                onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                            }
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.d(TAG, "搜索分类文件结果：" + response);
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                SearchFileBeanByPageRes searchFileBeanByPageRes = gson.fromJson(response, SearchFileBeanByPageRes.class);
                                if (searchFileBeanByPageRes.getErrcode() == 1) {
                                    // Unwraps the page object to its dataList; getData() is
                                    // dereferenced directly, so a success reply must carry a page
                                    // object.
                                    List<FileBean> files = searchFileBeanByPageRes.getData().getDataList();
                                    if (onFileListener != null) {
                                        onFileListener.result(true, searchFileBeanByPageRes.getErrmsg(), files);
                                    }
                                } else {
                                    if (onFileListener != null) {
                                        onFileListener.result(false, searchFileBeanByPageRes.getErrmsg(), null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 根据名称搜索用户上传的共享文件
     */
    public void searchByNameByPage(String name, int pageNum, OnFileListener onFileListener) {
        // Searches shared files by name in pages of 100; the name is sent as given.
        SearchFileBeanByNameByPage searchFileBeanByNameByPage = new SearchFileBeanByNameByPage();
        searchFileBeanByNameByPage.setApp_packname(MyApp.getContext().getPackageName());
        searchFileBeanByNameByPage.setFile_name(name);
        searchFileBeanByNameByPage.setPageNum(pageNum);
        // Uses a page size of 100 in place of pageCount.
        searchFileBeanByNameByPage.setPageCount(100);

        BasicPostBean realPostBean = getRealPostBean(searchFileBeanByNameByPage);
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索名称文件：" + paramsJson);

        {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            OkHttpUtils.postString()
                    .url(URL + "xypro/api/file/searchlistbynamebypage")
                    .content(AesUtilHttp.set3DesString(paramsJson))
                    .mediaType(mediaType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "搜索名称文件失败：" + e.getMessage());
                            if (onFileListener != null) {
                                onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                            }
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.d(TAG, "搜索名称文件结果：" + response);
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                SearchFileBeanByPageRes searchFileBeanByPageRes = gson.fromJson(response, SearchFileBeanByPageRes.class);
                                if (searchFileBeanByPageRes.getErrcode() == 1) {
                                    // Same page unwrapping as the type search, so a success reply
                                    // must carry a page object.
                                    List<FileBean> files = searchFileBeanByPageRes.getData().getDataList();
                                    if (onFileListener != null) {
                                        onFileListener.result(true, searchFileBeanByPageRes.getErrmsg(), files);
                                    }
                                } else {
                                    if (onFileListener != null) {
                                        onFileListener.result(false, searchFileBeanByPageRes.getErrmsg(), null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 根据热度搜索用户上传的共享文件
     */
    public void searchByTopByPage(int pageNum, OnFileListener onFileListener) {
        // Queries the popularity-ordered list with only the package name and paging, 6 items per
        // page.
        SearchFileBeanByTopByPage searchFileBeanByTopByPage = new SearchFileBeanByTopByPage();
        searchFileBeanByTopByPage.setApp_packname(MyApp.getContext().getPackageName());
        searchFileBeanByTopByPage.setPageNum(pageNum);
        // Shares pageCount with the type search, so both browse views page in steps of 6.
        searchFileBeanByTopByPage.setPageCount(pageCount);

        BasicPostBean realPostBean = getRealPostBean(searchFileBeanByTopByPage);
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "搜索热门文件：" + paramsJson);

        {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            OkHttpUtils.postString()
                    .url(URL + "xypro/api/file/searchlistbyhotbypage")
                    .content(AesUtilHttp.set3DesString(paramsJson))
                    .mediaType(mediaType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "搜索热门文件失败：" + e.getMessage());
                            if (onFileListener != null) {
                                onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                            }
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.d(TAG, "搜索热门文件结果：" + response);
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                SearchFileBeanByPageRes searchFileBeanByTopByPage = gson.fromJson(response, SearchFileBeanByPageRes.class);
                                if (searchFileBeanByTopByPage.getErrcode() == 1) {
                                    List<FileBean> files = searchFileBeanByTopByPage.getData().getDataList();
                                    if (onFileListener != null) {
                                        onFileListener.result(true, searchFileBeanByTopByPage.getErrmsg(), files);
                                    }
                                } else {
                                    if (onFileListener != null) {
                                        onFileListener.result(false, searchFileBeanByTopByPage.getErrmsg(), null);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 删除自己上传的文件
     *
     * @param fileId
     * @param imei
     */

    public void delShareFile(String fileId, String imei, OnBasicListener onBasicListener) {

        // The device value is supplied by the caller here, not read from PhoneUtil as the other
        // requests do.
        DelFileBean delFileBean = new DelFileBean();
        delFileBean.setFile_id(fileId);
        delFileBean.setDev_id(imei);
        delFileBean.setApp_packname(MyApp.getContext().getPackageName());


        BasicPostBean realPostBean = getRealPostBean(delFileBean);
        String paramsJson = new Gson().toJson(realPostBean);
        LogUtil.d(TAG, "删除文件：" + paramsJson);

        MyApp.getContext().getFilesDir();
        // Wraps the signed JSON before sending, matching the search calls.
        paramsJson = AesUtilHttp.set3DesString(paramsJson);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        OkHttpUtils.postString()
                .url(URL + "xypro/api/file/del")
                .content(paramsJson)
                .mediaType(mediaType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索文件失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply is handled by the shared errcode check; an empty body yields
                        // no callback.
                        resloveBasicRes(response, onBasicListener);
                    }
                });
    }

    /**
     * Wraps any request bean in the envelope every endpoint here expects: a signed head and a body
     * whose data field holds the bean.
     */
    private BasicPostBean getRealPostBean(Object data) {
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        // A new 32-character random nonce and a millisecond timestamp are created on each call, so
        // each request should build its own envelope.
        String noncestr = RandomUtil.getRandomString(32);
        String timestamp = System.currentTimeMillis() + "";
        int cmd = 1001;
        // The signature covers only cmd, nonce and timestamp, not the data, so changing the bean
        // after this call does not change the sign.
        String sign = AesUtilHttp.getSign(cmd, noncestr, timestamp);
        cmd = 1001;
        headBean.setCmd(cmd);
        headBean.setNoncestr(noncestr);
        headBean.setTimestamp(timestamp);
        headBean.setSign(sign);
        // The head is complete before the body is attached; Gson then serializes both parts in one
        // pass.
        basicPostBean.setHead(headBean);
        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        // Outgoing bodies always carry errcode 1 and an empty errmsg, the same shape the server
        // replies with.
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(data);
        basicPostBean.setBody(bodyBean);

        return basicPostBean;

    }

    /**
     * Extracts the data field of a reply envelope as type T by parsing the envelope,
     * re-serializing its data with Gson and parsing that text again into tClass.
     */
    public static <T> T getRealResBean(String jsonRes, Class<T> tClass) {
        try {
            Gson gson = new Gson();
            // The round trip is needed because Gson first reads data as a generic map or list
            // structure, which is then turned into the requested class.
            BasicResBean basicResBean = gson.fromJson(jsonRes, BasicResBean.class);
            Gson gsonRes = new Gson();
            // If data is missing, Gson writes "null", and the parse below then returns null as
            // well.
            String jsonData = gsonRes.toJson(basicResBean.getData());
            Gson gsonData = new Gson();
            T data = gsonData.fromJson(jsonData, tClass);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //******************共享文件返回************************//

    public interface OnUploadListener {
        /**
         * On success fileName is the uploaded bean's file name; on failure it is an empty string.
         */
        public void result(boolean success, String message, String fileName);
    }

    public interface OnFileListener {
        /**
         * fileList is null on every failure path.
         */
        public void result(boolean success, String message, List<FileBean> fileList);
    }

    public interface OnFileOneListener {
        /**
         * fileBean is null on failure, and may also be null on success if the reply carries no
         * data.
         */
        public void result(boolean success, String message, FileBean fileBean);
    }

    //******************工具*****************************//

    public String getUserName(String userName) {
        // replaceAll treats ADSDK.appFlag as a regular expression, and userName must be non-null.
        userName = userName.replaceAll(ADSDK.appFlag, "");
        // Keeps only the last four characters behind "***", e.g. "abc12345" becomes "***2345" and
        // "ab" becomes "***ab".
        if (userName.length() > 4) {
            return "***" + userName.substring(userName.length() - 4, userName.length());
        } else {
            return "***" + userName;
        }
    }

    /**
     * Maps a stored type name to its display name through ShareTypeEnum.
     */
    public String getTypeName(String shareType) {
        // valueOf returns a constant or throws IllegalArgumentException for an unknown name
        // (NullPointerException for null), so shareType must be an exact constant name.
        ShareTypeEnum shareTypeEnum = ShareTypeEnum.valueOf(shareType);
        if (shareTypeEnum != null) {
            return shareTypeEnum.getShareTypeName();
        }

        return ShareTypeEnum.Other.getShareTypeName();
    }
}
