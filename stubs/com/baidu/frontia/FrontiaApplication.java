// Stand-in for the Baidu Frontia SDK's application class, which no registry serves.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
