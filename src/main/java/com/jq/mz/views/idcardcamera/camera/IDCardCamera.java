package com.jq.mz.views.idcardcamera.camera; public class IDCardCamera  { }
