// Stands in for the screen-capture library's ShowMainActivity: the EventBus event it posts to bring the app's main
// screen back to the front.
package com.youyi.yyscreencutlibrary;

public class ShowMainActivity {
}
