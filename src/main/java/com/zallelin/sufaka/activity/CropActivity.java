/*
 * The app's image crop screen, started by BaseActivity.startCropActivity through view.crop.UCrop:
 * ucrop's UCropActivity under the app's own name (it reads ucrop's extras and returns ucrop's
 * result). It needs an AppCompat theme without an action bar (ucrop installs its own Toolbar as
 * the action bar), which the manifest gives it.
 */
package com.zallelin.sufaka.activity;

import com.yalantis.ucrop.UCropActivity;

public class CropActivity extends UCropActivity {
}
