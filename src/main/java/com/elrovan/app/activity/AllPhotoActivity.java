/*
 * Shows device JPEG and PNG images under 4 MB in a three-column grid, grouped by parent folder,
 * with a horizontal strip of folder chips above it. getAllPhotoInfo fills the folder map and key
 * list, getTypeData merges the keys into the strip, and getAllPhotoData builds a fresh grid
 * adapter for one key; initData runs them in that order. The first tile of the "All" grid starts a
 * permission check and then a camera capture into an app file, which is registered with MediaStore
 * and passed to SelectDetailActivity. A child click on a tile selects one photo, and the next
 * button then stores its path in CommSingleton or opens EditActivity, depending on operateType.
 */
package com.elrovan.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.AllPhotoAdapter;
import com.elrovan.app.adapter.PhotoTypeAdapter;
import com.elrovan.app.bean.MediaBean;
import com.elrovan.app.bean.PhotoKeyBean;
import com.elrovan.app.mvp.presenter.BasePresenter;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.CustomizedDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class AllPhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_type)
    RecyclerView recycler_type;
    @BindView(R.id.recycler_photo)
    RecyclerView recycler_photo;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.ll_next_photo)
    LinearLayout ll_next_photo;
    /**
     * Maps each parent folder's absolute path to its images in query order, newest modified first;
     * filled once by getAllPhotoInfo.
     */
    HashMap<String, List<MediaBean>> allPhotoBeans;
    List<PhotoKeyBean> PhotoKeys;
    PhotoTypeAdapter photoTypeAdapter;
    AllPhotoAdapter allPhotoAdapter;
    List<MediaBean> allPhotoBeanList;
    String PathKey = "All";
    String operateType;
    /**
     * The list the grid currently shows: a new merged list for "All", otherwise the very list
     * stored in allPhotoBeans, so selection flags set through it change the stored beans.
     */
    List<MediaBean> photoList;
    /**
     * Path of the last photo picked through a tile's child click; the next button reads it, and
     * switching folders does not clear it.
     */
    public String photo_path;
    /**
     * Absolute path of the file the camera writes to; set by createImageFile and read in
     * onActivityResult.
     */
    String currentPhotoPath;
    static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_all_photo;
    }

    @Override
    protected void initViews() {
        // A value of "4000-2" changes two later steps: opening a detail also closes this screen,
        // and the next button stores the path in CommSingleton instead of opening EditActivity.
        operateType = SPUtils.getInstance().getString("operateType");
        toolbar_name.setText("全部照片");
        ll_left_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Order matters: getTypeData reads PhotoKeys and getAllPhotoData reads allPhotoBeans, and
        // getAllPhotoInfo fills both.
        getAllPhotoInfo();
        getTypeData();
        getAllPhotoData(PathKey);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void getTypeData() {
        // Grouping by path and keeping the first bean of each group removes the duplicate keys
        // added per image; the strip's order follows the grouping map's iteration order, not the
        // query order.
        PhotoKeys = PhotoKeys.stream().collect(Collectors.groupingBy(PhotoKeyBean::getPath))
                .values().stream().map(list -> list.get(0)).collect(Collectors.toList());
        photoTypeAdapter = new PhotoTypeAdapter(PhotoKeys);
        recycler_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_type.setAdapter(photoTypeAdapter);
        photoTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears selection on the outgoing photoList before the grid is replaced, because
                // the same beans can reappear under another key.
                setAllUnCheck();
                PhotoKeyBean photoKeyBean = (PhotoKeyBean) adapter.getData().get(position);
                setAllTypeItemUnchecked(position);
                // Builds a new adapter with new listeners for the chosen key; the old adapter is
                // dropped.
                getAllPhotoData(photoKeyBean.getPath());
                // hasSelectedPhoto scans only while allPhotoAdapter is null, and it is rebuilt just
                // above, so this returns false and the next button is disabled here.
                if (hasSelectedPhoto()) {
                    ll_next_photo.setAlpha(50);
                    ll_next_photo.setOnClickListener(AllPhotoActivity.this);
                } else {
                    ll_next_photo.setAlpha((float) 0.5);
                    ll_next_photo.setOnClickListener(null);
                }
                allPhotoAdapter.notifyDataSetChanged();
            }
        });

        // The grid opens on "All", so that key is checked; with no image the strip is empty and the
        // grid holds only the camera tile.
        PhotoKeys.stream().filter(k -> k.getPath().equals("All")).forEach(k -> k.setCheck(true));
    }

    // 获取一个File对象 为拍照过后的图片准备保存地点

    private void dispatchTakePictureIntent() {
        // resolveActivity returns null when no installed app handles image capture; then nothing
        // happens and no file is created.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有一个相机应用可用于处理Intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建保存照片的文件
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ToastUtils.showToast(this, "Error occurred while creating the file");
            }
            // 如果文件成功创建，启动相机应用
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        photoFile);
                // EXTRA_OUTPUT makes the camera write the full image into this file instead of
                // returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * 创建一个图像文件。
     *
     * @return 返回创建的图像文件。
     * @throws IOException 如果创建文件失败。
     */

    private File createImageFile() throws IOException {
        // 创建一个时间戳，用于生成唯一的文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile adds random digits between this prefix and the suffix, so two captures in
        // the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";

        // 使用应用程序的外部文件目录来存储图像
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // 创建一个临时文件
        File image = File.createTempFile(
                imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                storageDir      /* 目录 */
        );

        // 保存文件路径用于后续操作
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public void getAllPhotoData(String pathKey) {
        List<MediaBean> beans = onSelectByKey(pathKey);
        allPhotoAdapter = new AllPhotoAdapter(beans);
        recycler_photo.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        recycler_photo.setAdapter(allPhotoAdapter);
        allPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaBean mediaBean = (MediaBean) adapter.getData().get(position);
                // Only the tile that onSelectByKey puts at index 0 for "All" matches; a folder
                // list has no camera tile, so its first photo opens normally.
                if (position == 0 && mediaBean.getPath().equals("All")) {
                    onPermissiOns();
                } else {
                    Intent intent = new Intent(AllPhotoActivity.this, SelectDetailActivity.class);
                    intent.putExtra("photo_path", mediaBean.path);
                    ActivityUtils.startActivity(intent);
                    // In "4000-2" mode the picker closes after the hand-off, so
                    // SelectDetailActivity replaces it.
                    if (operateType.equals("4000-2")) {
                        finish();
                    }
                }
            }
        });
        allPhotoAdapter.setOnItemChildClickBack(new AllPhotoAdapter.OnItemChildClickCallBack() {
            @Override
            public void onItemClick(View view, MediaBean mediaBean, int position) {
                // The path is recorded first so the next button always uses the last tapped photo.
                photo_path = mediaBean.getPath();
                // Leaves only the bean at position selected; it does not notify, hence the
                // notifyDataSetChanged below.
                setAllItemUnchecked(position);
                if (mediaBean.isSelect) {
                    ll_next_photo.setAlpha(50);
                    ll_next_photo.setOnClickListener(AllPhotoActivity.this);
                } else {
                    // Dimmed and with no listener, so tapping next does nothing until a photo is
                    // selected.
                    ll_next_photo.setAlpha((float) 0.5);
                    ll_next_photo.setOnClickListener(null);
                }
                allPhotoAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onPermissiOns() {
        // request emits a single Boolean that is true only when all three permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("RxPermissions---onSubscribe");
                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On refusal a dialog offers the app's system settings page; the left
                        // button only closes it and leaves the user on the grid.
                        if (!aBoolean) {
                            CustomizedDialog customizedDialog = new CustomizedDialog(AllPhotoActivity.this);
                            customizedDialog.setSingleBtn(false);
                            customizedDialog.setType(0);
                            customizedDialog.setColor(false);
                            customizedDialog.setTitleMsg("权限请求");
                            customizedDialog.setWarningMsg("权限已被拒绝，未开启权限将无法使用功能，是否前往系统设置开启权限");
                            customizedDialog.setRightBtnMsg("去开启");
                            customizedDialog.setLeftBtnMsg("不同意就退出").setOnDialogClickListener(new CustomizedDialog.OnDialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    customizedDialog.dismiss();
                                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    mIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                    // Request code 207; returning from settings with
                                    // RESULT_CANCELED checks the permissions again before the
                                    // capture.
                                    startActivityForResult(mIntent, 207);
                                }
                                @Override
                                public void onLeftClick() {
                                    customizedDialog.dismiss();
                                }
                            }).show();
                        } else {
                            // Capture starts only once every permission is granted.
                            dispatchTakePictureIntent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("RxPermissions---onError");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("RxPermissions---onComplete");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // The capture is registered in MediaStore before the hand-off, and the picker then
            // closes whatever operateType is.
            galleryAddPic();
            Intent intent = new Intent(this, SelectDetailActivity.class);
            intent.putExtra("photo_path", currentPhotoPath);
            ActivityUtils.startActivity(intent);
            finish();
        } else if (requestCode == 207 && resultCode == RESULT_CANCELED) {
            onPermissiOns();
        }

    }

    /**
     * Inserts a MediaStore row whose DATA column points at the captured file, so later image
     * queries list it; title and description are fixed text.
     */
    private void galleryAddPic() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "My photo title");
        values.put(MediaStore.Images.Media.DESCRIPTION, "My photo description");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, currentPhotoPath);

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_left_back) {
            finish();
        } else if (id == R.id.ll_next_photo) {
            // img1 chooses which of two slots the pick fills: "1" sets path1, any other value sets
            // path2.
            String img1 = getIntent().getStringExtra("img1");
            if (operateType.equals("4000-2")) {
                if (img1.equals("1")) {
                    CommSingleton.getInstance().setPath1(photo_path);
                } else {
                    CommSingleton.getInstance().setPath2(photo_path);

                }
            } else {
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("photo_path", photo_path);
                ActivityUtils.startActivity(intent);
            }
            // Closes the picker in both branches.
            finish();
        }
    }

    @SuppressLint("Range")
    private void getAllPhotoInfo() {
        allPhotoBeanList = new ArrayList<>();
        allPhotoBeans = new HashMap<>();
        PhotoKeys = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String IMAGE_PROJECTION[] = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME
        };
        // Keeps only JPEG and PNG rows, sorted newest modified first.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {"image/jpeg", "image/png"}; // 指定你需要的MIME类型
        String Orderby = MediaStore.Images.Media.DATE_MODIFIED + " desc";// 添加排序
        Cursor cursor = getContentResolver().query(uri, IMAGE_PROJECTION, selection, selectionArgs, Orderby);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //查询相关信息
                @SuppressLint("Range") String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // SIZE is in bytes, so KbSize is kilobytes and KbSize / 1024 is whole megabytes by
                // integer division: 3,000,000 bytes gives 2929 KB and 2, and is kept; 5,000,000
                // bytes gives 4882 KB and 4, and is skipped. Only images under 4096 KB appear.
                @SuppressLint("Range") int KbSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
                if (KbSize / 1024 < 4) {
                    // Images are grouped by the absolute path of their parent folder; the first
                    // image of a folder creates its list.
                    String DirPath = new File(imagePath).getParentFile().getAbsolutePath();
                    Logger.d("Key--" + DirPath);
                    Logger.d("Value--" + imagePath);
                    List<MediaBean> images = allPhotoBeans.get(DirPath);
                    if (images == null) {
                        images = new ArrayList<>();
                        allPhotoBeans.put(DirPath, images);
                        Logger.d("ALl11111--" + images.size());
                    }
                    // Two keys are added per kept image, so the list holds many duplicates until
                    // getTypeData merges them by path.
                    PhotoKeys.add(new PhotoKeyBean(DirPath));
                    PhotoKeys.add(new PhotoKeyBean("All"));
                    images.add(new MediaBean(imagePath, KbSize));
                    Logger.d("ALl--" + images.size());
                }
            }
            cursor.close();
        }
    }

    public List<MediaBean> onSelectByKey(String key) {
        // photoList is rebuilt on each call, so repeated "All" selections never stack camera
        // tiles; the merged list follows the HashMap's folder order and is newest-first only
        // within each folder.
        if (key.equals("All")) {
            photoList = new ArrayList<>();
            for (List<MediaBean> dirPhotos : allPhotoBeans.values()) {
                photoList.addAll(dirPhotos);
            }
            photoList.add(0, new MediaBean("All", R.mipmap.camera));
        } else {
            // Returns null for a key not in allPhotoBeans; strip keys come from this map apart
            // from "All", which is handled above.
            photoList = allPhotoBeans.get(key);
        }
        return photoList;
    }

    /**
     * Marks only the key at position as checked, comparing by reference, and refreshes the strip;
     * it does nothing before the strip's adapter exists.
     */
    private void setAllTypeItemUnchecked(int position) {
        if (photoTypeAdapter == null) return;
        for (int i = 0; i < PhotoKeys.size(); i++) {
            if (PhotoKeys.get(i) == PhotoKeys.get(position)) {
                if (!PhotoKeys.get(i).isCheck) {
                    PhotoKeys.get(i).setCheck(true);
                }
            } else {
                PhotoKeys.get(i).setCheck(false);
            }
        }
        photoTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the same single-selection rule to photoList but does not notify; callers refresh the
     * grid themselves.
     */
    private void setAllItemUnchecked(int position) {
        if (allPhotoAdapter == null) return;
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i) == photoList.get(position)) {
                photoList.get(i).setSelect(true);
            } else {
                photoList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Clears every selection in the current photoList and refreshes its grid.
     */
    private void setAllUnCheck() {
        if (allPhotoAdapter == null) return;
        for (int i = 0; i < photoList.size(); i++) {
            photoList.get(i).setSelect(false);
        }
        allPhotoAdapter.notifyDataSetChanged();
    }

    private boolean hasSelectedPhoto() {
        boolean hasSelected = false;
        if (allPhotoAdapter == null) {
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList.get(i).isSelect) {
                    hasSelected = true;
                    break;
                }
            }
        }
        return hasSelected;
    }
}
