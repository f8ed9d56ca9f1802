package com.alvenor.mlsuperauto.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
