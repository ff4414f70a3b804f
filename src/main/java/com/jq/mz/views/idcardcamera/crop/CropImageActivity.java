package com.jq.mz.views.idcardcamera.crop; public class CropImageActivity extends android.app.Activity { }
