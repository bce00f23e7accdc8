/*
 * Uploads a list of paper contract files, together with team, user and type fields, in one
 * multipart request to the contract upload endpoint. Progress and outcome go through the
 * FileUploadPresenter it wraps. The constructor hands itself to that object via onResult, so that
 * object can call uploadFiles. Each upload shows loading first, and both callback paths hide
 * loading before reporting a parsed BaseModel or an error message.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FileUploadContract;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责纸质合同文件上传的 Presenter
 */
public class ContractFileUploader implements FileUploadContract.FileUploadView {
    private FileUploadContract.FileUploadPresenter view;

    /**
     * Registers this instance with the passed object during construction, so that object receives
     * it before the constructor returns.
     */
    public ContractFileUploader(FileUploadContract.FileUploadPresenter view) {
        this.view = view;
        this.view.onResult(this);
    }

    /**
     * 上传纸质合同文件
     * @param teamId 团队ID
     * @param userId 用户ID
     * @param type 类型
     * @param imagePath 文件列表
     */
    @Override
    public void uploadFiles(String teamId, String userId, String type, List<File> imagePath) {
        // 1. 展示加载中
        view.showLoading();

        // 2. 构造参数
        Map<String, String> params = new HashMap<>();
        // Keyed by file name; a repeated name gets the list index as a prefix so every file is kept.
        Map<String, File> fileMap = new HashMap<>();

        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("type", type);

        // 3. 构建文件表单
        for (int i = 0; i < imagePath.size(); i++) {
            File file = imagePath.get(i);
            // Example: a.jpg, b.jpg, a.jpg at indices 0, 1, 2 yield the keys a.jpg, b.jpg and
            // 2_a.jpg.
            String key = fileMap.containsKey(file.getName()) ? i + "_" + file.getName() : file.getName();
            fileMap.put(key, file);
        }

        // 4. 调用网络工具上传
        HttpUtils.postFileList("api/siteUserContract/uploadPaperContract/v1", "file", fileMap, params, new ModelCallback() {
            @Override
            public void handleSuccess(Object response, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // Parses the raw response again into a BaseModel instead of using the supplied
                // baseModel.
                BaseModel model = gson.fromJson(response.toString(), BaseModel.class);
                view.onBaseLoaded(model);
            }

            @Override
            public void handleFailure(String msg) {
                view.hideLoading();
                view.onError(msg);
            }
        });
    }
}
