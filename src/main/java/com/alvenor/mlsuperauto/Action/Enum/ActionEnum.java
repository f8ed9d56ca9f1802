/*
 * Defines the fixed catalogue of automation action types. Each constant carries its group, a
 * display label, a drawable resource id, three boolean flags and a remark that describes the
 * action. The constructor copies these values into per-constant fields, and callers read them
 * through the getters. Because enum constants are process-wide singletons, anything written
 * through the setters is seen by every holder of that constant until the process restarts. After a
 * restart, each constant is rebuilt from the literal arguments written here.
 */
package com.alvenor.mlsuperauto.Action.Enum;

import com.alvenor.mlsuperauto.R;

/**
 * Constructor arguments are positional: group, label, icon id, then the three flags in the order
 * isVip, isAs, hasDetail, then the remark. A swapped boolean compiles silently, so compare against
 * neighbouring rows when adding one. Declaration order fixes ordinal() and the order of values(),
 * so inserting a constant shifts the ordinals of every later one.
 */
public enum  ActionEnum {
    /**
     * All four click actions use false, true, true for the flags. The remarks say the single tap
     * lands on the centre of the aim point and the long press holds for two seconds. Click_double
     * and Click_press share the same icon.
     */
    Click_one(ActionGroup.CLICK,"模拟点击", R.drawable.click01,false,true,true,"点击位置为瞄准点所在位置的中心点"),
    Click_double(ActionGroup.CLICK,"模拟双击", R.drawable.click02,false,true,true,""),
    Click_press(ActionGroup.CLICK,"模拟长按", R.drawable.click02,false,true,true,"点击位置为瞄准点所在位置的中心点，按压时间为2秒"),
    Click_pro(ActionGroup.CLICK,"模拟点击高级版", R.drawable.click01,false,true,true,"支持指定位置，按压时间，点击次数等参数"),

    /**
     * The four fixed-direction swipes pass false for hasDetail, while Swipe_plus passes true; its
     * remark says the user defines the swipe path.
     */
    Swipe_left(ActionGroup.SWIPE,"模拟左滑", R.drawable.swipe_left,false,true,false,""),
    Swipe_right(ActionGroup.SWIPE,"模拟右滑", R.drawable.swipe_right,false,true,false,""),
    Swipe_up(ActionGroup.SWIPE,"模拟上滑", R.drawable.swipe_up,false,true,false,""),
    Swipe_down(ActionGroup.SWIPE,"模拟下滑", R.drawable.swipe_down,false,true,false,""),
    Swipe_plus(ActionGroup.SWIPE,"模拟滑动加强版", R.drawable.swipe_to,false,true,true,"用于自己定义滑动的路径"),

    /**
     * Within TEXT, the first flag is true for the waiting variants and the Pro, form-fill and
     * full-screen copy entries. It is false for the plain click, coordinate-input, Pro-input,
     * area-copy and paste-input entries.
     */
    Text_click_one(ActionGroup.TEXT,"点击某个文字",R.drawable.icon_text,false,true,true,"识别快，针对Android原生文字！"),
    Text_click_double(ActionGroup.TEXT,"双击某个文字",R.drawable.icon_text,false,true,true,"识别快，针对Android原生文字！"),
    Text_click_one_all(ActionGroup.TEXT,"遍历点击某个文字",R.drawable.icon_text,false,true,true,"针对Android原生文字。会查找当前页面所有的目标文字，并依次点击。"),
    /**
     * Its remark says it taps the text as soon as it appears and supports a timeout. This differs
     * from Text_click_one, which has no waiting.
     */
    Text_click_twait(ActionGroup.TEXT,"等待文字出现后点击(单个)",R.drawable.icon_text,true,true,true,"等待某个文字出现后马上点击，针对Android原生文字，支持设置超时时间！"),
    
    /**
     * The two waits differ only in condition: the first waits for all listed texts together, the
     * second for any one of them.
     */
    Text_all_wait(ActionGroup.TEXT,"等待某些文字出现(多个同时)",R.drawable.icon_text,true,true,true,"多个文字同时出现后才执行下一步，针对Android原生文字，支持设置超时时间！"),
    Text_just_wait(ActionGroup.TEXT,"等待某些文字出现(任意一个)",R.drawable.icon_text,true,true,true,"任意一个文字出现后才执行下一步，针对Android原生文字，支持设置超时时间！"),
    Text_list_wait_click(ActionGroup.TEXT,"等待某些文字出现+点击(任意一个)",R.drawable.icon_text,true,true,true,"任意一个文字出现后点击，针对Android原生文字，支持设置超时时间！"),

    /**
     * Its remark says it adds OCR recognition and lets the user pick which occurrence of the text
     * to click.
     */
    Text_click_pro(ActionGroup.TEXT,"点击文字Pro", R.drawable.icon_text,true,true,true,"点击文字加强版，支持OCR识别，指定第几个文字"),
    Text_input_xy(ActionGroup.TEXT,"瞄准点处输入文字", R.drawable.icon_text,false,true,true,"根据编辑框XY坐标输入"),
    Text_input_pro(ActionGroup.TEXT,"输入文字Pro", R.drawable.icon_text,false,true,true,"可选择第几个框，是否覆盖已有文字"),
    Text_input_form(ActionGroup.TEXT,"输入文字（填充表单）", R.drawable.icon_text,true,true,true,"按照文本库顺序一个一个输入"),

    /**
     * These two copy actions differ only in the first flag (true for the full screen, false for an
     * area). Both remarks say they accept native text and OCR.
     */
    Text_copy_screen(ActionGroup.TEXT,"复制屏幕文字到剪切板", R.drawable.icon_text,true,true,true,"支持Android原生文字和OCR识别"),
    Text_copy_rect(ActionGroup.TEXT,"复制区域文字到剪切板", R.drawable.icon_text,false,true,true,"支持Android原生文字和OCR识别"),
    Text_input_past(ActionGroup.TEXT,"输入粘贴板文字", R.drawable.icon_text,false,true,true,"可选择第几个框，是否覆盖已有文字"),

    /**
     * Img_wait is the one IMG entry with the second flag false; the other two pass true there and
     * false for the first flag.
     */
    Img_pick(ActionGroup.IMG,"模拟点击图片", R.drawable.phone_shortcut,false,true,true,"单独配置相似度，只会点击一个目标图片"),
    Img_wait(ActionGroup.IMG,"等待图片出现后点击", R.drawable.phone_shortcut,true,false,true,"等待某个图片出现后马上点击，可单独配置相似度，支持设置超时时间！"),
    Img_click_pro(ActionGroup.IMG,"模拟点击图片Pro", R.drawable.phone_shortcut,false,true,true,"可设置偏移点击、点击次数、按压时间等"),


    /**
     * Every Group constant passes true as the first flag. Only Group_UnLock also has hasDetail
     * true, and its remark limits it to password unlocking. The three messaging shortcuts pass
     * false.
     */
    Group_UnLock(ActionGroup.Group,"模拟密码解锁",R.drawable.g_unlock,true,true,true,"可以用于定时模拟解锁屏幕(只适用于密码)"),
    Group_Wx_Msg(ActionGroup.Group,"快速发起微信消息",R.drawable.g_msg,true,true,false,"可快速给指定用户发送消息（如，开车时）"),
    Group_Wx_Voice(ActionGroup.Group,"快速发起微信语音",R.drawable.g_voice,true,true,false,"可快速给指定用户发起微信语音（如，开车时）"),
    Group_Wx_Video(ActionGroup.Group,"快速发起信视频",R.drawable.g_video,true,true,false,"可快速给指定用户发起微信视频（如，开车时）"),

    /**
     * The key-equivalent actions here use false, true, false. Action_list is the exception with
     * all three true; its remark says it bundles several actions to avoid repeated nesting.
     */
    Action_back(ActionGroup.Action,"模拟Back键",R.drawable.key_back,false,true,false,"可以模拟返回按钮效果"),
    Action_home(ActionGroup.Action,"模拟Home键",R.drawable.key_home,false,true,false,"可以模拟Home按钮效果"),
    Action_recent(ActionGroup.Action,"模拟Menu键",R.drawable.key_task,false,true,false,"可以模拟最近任务按钮效果"),
    Action_list(ActionGroup.Action,"执行n个动作",R.drawable.list01,true,true,true,"将多个动作打包，避免多次嵌套"),
    Action_shortcut_sys(ActionGroup.Action,"调用系统截图",R.drawable.icon_shortcut,false,true,false,""),
    Action_lock(ActionGroup.Action,"模拟锁屏(黑屏)",R.drawable.file_lock,false,true,false,""),
    Action_power(ActionGroup.Action,"模拟长按电源",R.drawable.key_power,false,true,false,""),
    Action_notic(ActionGroup.Action,"显示通知栏",R.drawable.key_notic,false,true,false,""),

    /**
     * The Other_ prefix does not decide the group. These five constants are registered under
     * ActionGroup.Action, while Other_stop and its neighbours further down are under TOOL.
     * Filtering by group must use getActionGroup(), not the constant name.
     */
    Other_phone_speak(ActionGroup.Action,"手机播报",R.drawable.speak,true,false,true,""),
    Other_phone_vibrate(ActionGroup.Action,"手机振动",R.drawable.phone_vibrate,false,false,true,""),
    /**
     * Other_empty_action passes false for all three flags and an empty remark.
     */
    Other_empty_action(ActionGroup.Action,"空指令",R.drawable.empty_action,false,false,false,""),
    /**
     * Both waits have hasDetail true. The remarks say one waits a given time and the other waits a
     * random time within a range the user can set.
     */
    Other_time(ActionGroup.Action,"等待时间",R.drawable.random_time,false,false,true,"程序等待指定时间（如预留页面切换时间）"),
    Other_time_random(ActionGroup.Action,"随机等待",R.drawable.random_time,false,false,true,"程序等待随机时间（可指定随机时间范围）"),

    /**
     * Every IF constant, through If_random_action, passes true, false, true. Most remarks describe
     * a two-way branch: run action A when the condition holds, otherwise action B.
     */
    If_text_full(ActionGroup.IF,"检测屏幕文字（全屏）", R.drawable.if_text,true,false,true,"速度快，针对Android原生文字。如果发现目标文字，则执行A动作，否则执行B动作"),
    If_wait_text(ActionGroup.IF,"等待屏幕出现某个文字（全屏）-秒", R.drawable.if_text,true,false,true,"针对Android原生文字。目标文字出现，则马上执行A动作，如果等待超时，则执行B动作"),
    If_wait_img(ActionGroup.IF,"等待屏幕出现某个图片（全屏）", R.drawable.if_pic,true,false,true,"针对全屏图片，目标图片出现，则马上执行A动作，如果等待超时，则执行B动作"),
    If_text_rect(ActionGroup.IF,"检测屏幕文字（区域）", R.drawable.if_text_rect,true,false,true,"速度快，针对Android原生文字。如果发现目标文字，则执行A动作，否则执行B动作"),
    /**
     * The OCR variants are described as slow but able to read text in images and web pages,
     * whereas the non-OCR checks target native text only.
     */
    If_text_full_ocr(ActionGroup.IF,"检测屏幕文字加强版（全屏）", R.drawable.if_text,true,false,true,"速度慢，针对图片和网页文字。如果发现目标文字，则执行A动作，否则执行B动作"),
    If_text_rect_ocr(ActionGroup.IF,"检测屏幕文字加强版（区域）", R.drawable.if_text_rect,true,false,true,"速度慢，针对图片和网页文字。如果发现目标文字，则执行A动作，否则执行B动作"),
    If_img_full(ActionGroup.IF,"检测屏幕图案（全屏）", R.drawable.if_pic,true,false,true,"如果发现目标图片，则执行A动作，否则执行B动作"),
    If_img_rect(ActionGroup.IF,"检测屏幕图案（区域）", R.drawable.if_pic_rect,true,false,true,"如果发现目标图片，则执行A动作，否则执行B动作"),
    If_num(ActionGroup.IF,"数字大小比较(OCR，慢)", R.drawable.if_bigger,true,false,true,"表达式满足，则执行A动作，否则执行B动作"),
    If_num_android(ActionGroup.IF,"数字大小比较(原生文字，快)", R.drawable.if_bigger,true,false,true,"表达式满足，则执行A动作，否则执行B动作"),
    If_time(ActionGroup.IF,"检测当前时间", R.drawable.if_time,true,false,true,"时间在判断范围内，则执行A动作，否则执行B动作"),
    If_color_point(ActionGroup.IF,"检测某个点的颜色", R.drawable.if_color,true,false,true,"某个点颜色和判断一致，则执行A动作，否则执行B动作"),
    If_color_screen(ActionGroup.IF,"检测目标颜色（全屏）", R.drawable.if_color,true,false,true,"屏幕存在目标颜色，则执行A动作，否则执行B动作"),
    If_color_rect(ActionGroup.IF,"检测目标颜色（区域,单点）", R.drawable.if_color,true,false,true,"区域内存在目标颜色(单点)，则执行A动作，否则执行B动作"),
    If_color_more(ActionGroup.IF,"检测目标颜色（区域,多点）", R.drawable.if_color,true,false,true,"区域内存在目标颜色(任意一点)，则执行A动作，否则执行B动作"),
    If_str_length(ActionGroup.IF,"检测字符串长度", R.drawable.if_text,true,false,true,"字符串长度满足要求，则执行A动作，否则执行B动作"),
    If_str_contain(ActionGroup.IF,"检测字符串是否包含另一字符串", R.drawable.if_text,true,false,true,"字符串包含另外一个字符串，则执行A动作，否则执行B动作"),
    If_str_start(ActionGroup.IF,"检测字符串是否xx开头", R.drawable.if_text,true,false,true,"字符串以xx开头，则执行A动作，否则执行B动作"),
    If_str_end(ActionGroup.IF,"检测字符串是否以xx结尾", R.drawable.if_text,true,false,true,"字符串以xx结尾，则执行A动作，否则执行B动作"),
    /**
     * The loop constructs are set apart by remark: fixed count, random count, several actions,
     * count with early exit when a condition fails, repeated checking, and a one-shot wait.
     */
    If_for(ActionGroup.IF,"for 语句", R.drawable.ifaction,true,false,true,"用于设置执行某个动作多少次"),
    If_for_random(ActionGroup.IF,"for 语句随机版", R.drawable.ifaction,true,false,true,"用于设置执行某个动作随机次"),
    If_for_plus(ActionGroup.IF,"for 语句加强版", R.drawable.ifaction,true,false,true,"用于设置执行某个动作多少次,支持多个动作"),
    If_for_break(ActionGroup.IF,"for + break 语句", R.drawable.ifaction,true,false,true,"用于设置某个动作执行多少次，如果条件不满足，则退出循环"),
    If_while(ActionGroup.IF,"while 语句 ", R.drawable.ifaction,true,false,true,"循环检测某个条件，如果满足，则执行目标动作"),
    If_wait(ActionGroup.IF,"wait 语句", R.drawable.ifaction,true,false,true,"一直等待某个条件成立，然后再执行目标动作(仅执行一次)"),

    /**
     * Its remark says the jump target is chosen by action index and advises against using it when
     * nested.
     */
    If_plus_goto(ActionGroup.IF,"goto 加强版", R.drawable.goto_icon,true,false,true,"跳转到指定的动作(根据动作索引)，嵌套暂时别用"),
    If_logic(ActionGroup.IF,"多条件判断", R.drawable.logic,true,false,true,"自由组合多个条件"),
    /**
     * Its remark gives an example: from an automation holding 10 actions, run a random 3 to 5 of
     * them.
     */
    If_random_action(ActionGroup.IF,"随机执行某个自动化中的n个动作", R.drawable.logic_same,true,false,true,"如：某个自动化包含10个动作，则可以随机执行其中的3到5个动作"),

    /**
     * The SYSTEM radio toggles come in on/off pairs with flags false, true, false. The flashlight
     * and notification pairs below pass false for all three.
     */
    System_wifi_on(ActionGroup.SYSTEM,"打开wifi", R.drawable.setting_wifi,false,true,false,""),
    System_wifi_off(ActionGroup.SYSTEM,"关闭wifi", R.drawable.setting_wifi,false,true,false,""),
    System_blue_on(ActionGroup.SYSTEM,"打开蓝牙", R.drawable.setting_blue,false,true,false,""),
    System_blue_off(ActionGroup.SYSTEM,"关闭蓝牙", R.drawable.setting_blue,false,true,false,""),
    System_led_on(ActionGroup.SYSTEM,"打开闪光灯", R.drawable.setting_led,false,false,false,""),
    System_led_off(ActionGroup.SYSTEM,"关闭闪光灯", R.drawable.setting_led,false,false,false,""),

    System_notic_open(ActionGroup.SYSTEM,"开启通知栏", R.drawable.key_notic,false,false,false,""),
    System_notic_close(ActionGroup.SYSTEM,"关闭通知栏", R.drawable.key_notic,false,false,false,""),

    System_gprs_on(ActionGroup.SYSTEM,"开启流量", R.drawable.setting_gprs,false,true,false,""),
    System_gprs_off(ActionGroup.SYSTEM,"关闭流量", R.drawable.setting_gprs,false,true,false,""),
    System_gps_on(ActionGroup.SYSTEM,"开启GPS", R.drawable.setting_gps,false,true,false,""),
    System_gps_off(ActionGroup.SYSTEM,"关闭GPS", R.drawable.setting_gps,false,true,false,""),
    System_nfc_on(ActionGroup.SYSTEM,"开启NFC", R.drawable.setting_nfc,false,true,false,""),
    System_nfc_off(ActionGroup.SYSTEM,"关闭NFC", R.drawable.setting_nfc,false,true,false,""),
    System_fly_on(ActionGroup.SYSTEM,"开启飞行模式", R.drawable.setting_fly,false,true,false,""),
    System_fly_off(ActionGroup.SYSTEM,"关闭飞行模式", R.drawable.setting_fly,false,true,false,""),

    /**
     * Volume and brightness are the only SYSTEM entries with hasDetail true.
     */
    System_set_volume(ActionGroup.SYSTEM,"设置音量大小", R.drawable.set_volume,false,false,true,""),
    System_set_screen(ActionGroup.SYSTEM,"设置屏幕亮度", R.drawable.screen_ligth,false,false,true,""),
    System_queit(ActionGroup.SYSTEM,"静音模式", R.drawable.setting_queit,false,false,false,""),
    System_vibrate(ActionGroup.SYSTEM,"振动模式", R.drawable.setting_vibrate,false,false,false,""),
    System_stander(ActionGroup.SYSTEM,"标准模式", R.drawable.setting_standard,false,false,false,""),

    /**
     * Screen on and screen off share one icon, which also serves System_set_screen.
     */
    System_screen_on(ActionGroup.SYSTEM,"模拟点亮屏幕", R.drawable.screen_ligth,false,false,false,""),
    System_screen_off(ActionGroup.SYSTEM,"熄灭屏幕", R.drawable.screen_ligth,false,false,false,""),

    /**
     * Every settings-page shortcut passes false for all three flags and has an empty remark.
     */
    System_goto_setting(ActionGroup.SYSTEM,"进入系统设置", R.drawable.setting_setting,false,false,false,""),
    System_goto_tif(ActionGroup.SYSTEM,"进入存储管理", R.drawable.setting_save,false,false,false,""),
    System_goto_wifi(ActionGroup.SYSTEM,"进入wifi管理类", R.drawable.setting_set_wifi,false,false,false,""),
    System_goto_app(ActionGroup.SYSTEM,"进入应用管理类", R.drawable.setting_app,false,false,false,""),
    System_goto_as(ActionGroup.SYSTEM,"进入无障碍设置", R.drawable.setting_as,false,false,false,""),
    System_goto_fly(ActionGroup.SYSTEM,"进入飞行模式设置", R.drawable.setting_fly,false,false,false,""),
    System_goto_dev(ActionGroup.SYSTEM,"进入开发者模式", R.drawable.setting_dev,false,false,false,""),

    /**
     * These TOOL entries, including the Other_-prefixed stop, pause and resume controls, pass
     * false for all three flags.
     */
    Show_auto_list(ActionGroup.TOOL,"显示自动化列表", R.drawable.list01,false,false,false,""),
    Other_stop(ActionGroup.TOOL,"停止自动化", R.drawable.auto_stop,false,false,false,""),
    Other_pause(ActionGroup.TOOL,"暂停自动化", R.drawable.auto_pause,false,false,false,""),
    Other_reusm(ActionGroup.TOOL,"恢复自动化", R.drawable.auto_resume,false,false,false,""),

    /**
     * Within TOOL, hasDetail is true only for Tool_call, Tool_web, Tool_url_scheme and
     * Tool_wx_xiao.
     */
    Tool_call(ActionGroup.TOOL,"打电话", R.drawable.kuai_call,false,false,true,""),
    Tool_wx_sao(ActionGroup.TOOL,"微信扫一扫", R.drawable.wx01,false,false,false,""),
    Tool_zfb_sao(ActionGroup.TOOL,"支付宝扫一扫", R.drawable.zfb_01,false,false,false,""),
    Tool_zfb_shou(ActionGroup.TOOL,"支付宝收钱", R.drawable.zfb_03,false,false,false,""),
    Tool_zfb_fu(ActionGroup.TOOL,"支付宝付钱", R.drawable.zfb_02,false,false,false,""),
    Tool_zxing(ActionGroup.TOOL,"扫一扫工具", R.drawable.tool_zxing,false,false,false,""),
    Tool_web(ActionGroup.TOOL,"打开网页", R.drawable.web,false,false,true,""),
    Tool_url_scheme(ActionGroup.TOOL,"打开URL Scheme", R.drawable.web,false,false,true,"可快速打开其他app界面，如健康码,具体可百度：常用APP的URL Scheme"),
    /**
     * Tool_wx_xiao is the only TOOL entry whose first flag is true.
     */
    Tool_wx_xiao(ActionGroup.TOOL,"打开微信小程序", R.drawable.wxiao,true,false,true,"可快速打开微信小程序"),
    Tool_shortcut(ActionGroup.TOOL,"调用系统截图(APP)", R.drawable.icon_shortcut,false,false,false,""),

    /**
     * VIEW_ALL is the one VIEW entry with hasDetail false. Every other VIEW constant passes true
     * for all three flags.
     */
    VIEW_ALL(ActionGroup.VIEW,"查看所有控件", R.drawable.v_all,true,true,false,"显示当前页面所有控件，并查看有控制有哪些属性"),

    VIEW_CLICK(ActionGroup.VIEW,"点击控件(选择)", R.drawable.v_click,true,true,true,"该控件有点击属性，直接选择即可"),
    VIEW_CLICK_OFFSET(ActionGroup.VIEW,"点击控件(选择，支持偏移)", R.drawable.v_click,true,true,true,"该控件有点击属性，直接选择即可,支持偏移"),
    VIEW_CLICK_HAND(ActionGroup.VIEW,"点击某个ID(手动输入)", R.drawable.v_click,true,true,true,"需要通过查看所有控件，然后输入控件ID"),
    /**
     * Per its label, the occurrence index entered for this action starts at 0.
     */
    VIEW_CLICK_NUM(ActionGroup.VIEW,"点击某个ID(可指定第几个，从0开始)", R.drawable.v_click,true,true,true,"需要通过查看所有控件，然后输入控件ID"),
    VIEW_W_A_C(ActionGroup.VIEW,"等待某个ID出现后马上点击", R.drawable.v_click,true,true,true,"需要通过查看所有控件，然后输入控件ID"),
    VIEW_W_ACTIVITY(ActionGroup.VIEW,"等待某个页面出现,支持超时", R.drawable.v_click,true,true,true,"等待某个页面出现后再进行下一步"),
    VIEW_CLICK_ALL(ActionGroup.VIEW,"遍历点击控件(选择)", R.drawable.v_click,true,true,true,"可用于遍历点击，只要发现相同控件ID，都会依次点击"),
    VIEW_CLICK_ALL_HAND(ActionGroup.VIEW,"遍历点击控件(手动输入ID)", R.drawable.v_click,true,true,true,"可用于遍历点击，只要发现相同控件ID，都会依次点击，需要手动输入"),
    VIEW_FIND_ID(ActionGroup.VIEW,"判断控件ID(选择)", R.drawable.v_id,true,true,true,"判断当前页面是否有某个ID的控件"),
    VIEW_FIND_ID_HAND(ActionGroup.VIEW,"判断控件ID(手动输入ID)", R.drawable.v_id,true,true,true,"判断当前页面是否有某个ID的控件,需要通过查看所有控件，然后输入控件ID"),
    VIEW_FIND_ID_WAIT(ActionGroup.VIEW,"等待控件ID出现(选择)", R.drawable.v_id,true,true,true,"等待某个ID的控件出现才执行动作"),
    VIEW_FIND_ID_WAIT_HAND(ActionGroup.VIEW,"等待控件ID出现(手动输入ID)", R.drawable.v_id,true,true,true,"等待某个ID的控件出现才执行动作,,需要通过查看所有控件，然后输入控件ID"),
    VIEW_LONG_CLICK(ActionGroup.VIEW,"长按控件", R.drawable.v_longclick,true,true,true,"该控件有长按属性，直接选择即可"),
    VIEW_INPUT(ActionGroup.VIEW,"控件输入文字", R.drawable.v_input,true,true,true,"该控件可以输入文字，直接选择即可"),
    VIEW_CHECKED(ActionGroup.VIEW,"控件开", R.drawable.v_checked,true,true,true,"某些地方有开启和关闭的，可用此动作"),
    VIEW_UNCHECKED(ActionGroup.VIEW,"控件关", R.drawable.v_uncheck,true,true,true,"某些地方有开启和关闭的，可用此动作"),
    VIEW_FIND_TEXT(ActionGroup.VIEW,"控件文字改变后马上截图", R.drawable.v_text,true,true,true,"判断当前控件的文字是否和目标一致"),
    VIEW_FIND_TEXT_WAIT(ActionGroup.VIEW,"等待控件文字出现-秒", R.drawable.v_text,true,true,true,"等待控件文字出现才执行某个动作"),
    VIEW_FIND_DES(ActionGroup.VIEW,"判断控件描述", R.drawable.v_des,true,true,true,"判断当前控件的描述是否和目标一致"),
    VIEW_FIND_CHECK(ActionGroup.VIEW,"判断控件状态", R.drawable.v_state,true,true,true,"判断当前控件的状态是否和目标一致"),

    VIEW_FIND_PACKNAME(ActionGroup.VIEW,"判断当前包名", R.drawable.v_packname,true,true,true,"判断当前页面的包名是否和目标一致"),
    VIEW_FIND_ACTIVITY(ActionGroup.VIEW,"判断当前页面", R.drawable.v_avtivity,true,true,true,"判断当前页面是否和目标一致"),

    /**
     * Auto_open is the only AUTO constant and uses false, false, true.
     */
    Auto_open(ActionGroup.AUTO,"打开自动化", R.drawable.play_auto_blue,false,false,true,""),

    /**
     * The two open variants differ by remark: one restarts the app on its home page, the other
     * resumes the last page. APP_CLOSE is the one APP entry with the second flag true.
     */
    APP_OPEN01(ActionGroup.APP,"打开APP(重启)", R.drawable.app_open,false,false,true,"会重新打开一次该APP并进入主页"),
    APP_OPEN02(ActionGroup.APP,"打开APP(恢复)", R.drawable.app_open,false,false,true,"会打开该APP并停留再上一次页面"),
    APP_CLOSE(ActionGroup.APP,"关闭APP", R.drawable.app_close,false,true,true,""),
    /**
     * The semicolon ends the constant list; fields and methods follow.
     */
    APP_MANAGER(ActionGroup.APP,"打开应用管理", R.drawable.app_manager,false,false,true,"");

    /**
     * None of the fields is final, so the setters can overwrite them on the shared constant.
     */
    private ActionGroup actionGroup;
    /**
     * This display label is separate from Enum.name(), which returns the constant identifier such
     * as Click_one. Renaming a constant changes name() and valueOf() but not this label.
     */
    private String name;
    /**
     * Holds an R.drawable resource id as an int, not image data.
     */
    private int img;
    private boolean isVip;
    private boolean isAs;
    private boolean hasDetail;
    /**
     * Each constant receives a non-null literal here, empty in many rows. Only setRemark can later
     * change that.
     */
    private String remark;

    /**
     * Enum constructors are implicitly private and run exactly once per constant when the enum
     * class is initialised.
     */
    ActionEnum(ActionGroup actionGroup, String name, int img, boolean isVip, boolean isAs, boolean hasDetail, String remark){
        this.actionGroup = actionGroup;
        this.name = name;
        this.img = img;
        this.isVip = isVip;
        this.isAs = isAs;
        this.hasDetail = hasDetail;
        this.remark = remark;
    }

    public ActionGroup getActionGroup() {
        return actionGroup;
    }

    /**
     * Changing the group on a constant changes its group for every caller in the process.
     */
    public void setActionGroup(ActionGroup actionGroup) {
        this.actionGroup = actionGroup;
    }

    /**
     * Returns the display label, for example the label passed for Click_one, not the constant's
     * identifier.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * Returns the first boolean constructor argument, true for example on Text_click_twait and
     * false on Click_one.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Returns the second boolean constructor argument, true for example on Click_one and false on
     * every IF constant.
     */
    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    /**
     * Returns the third boolean constructor argument, true for example on Swipe_plus and false on
     * Swipe_left.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Passing null here would break the non-null starting state noted on the field.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
