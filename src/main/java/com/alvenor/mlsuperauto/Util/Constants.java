package com.alvenor.mlsuperauto.Util;

public class Constants {
    public static final String SIGN_SAMLL = "SIGN_SAMLL";
    public static final String SIGN_SMAL_AND_EQUAL = "SIGN_SMAL_AND_EQUAL";
    public static final String SIGN_BIG = "SIGN_BIG";
    public static final String SIGN_BIG_AND_EQUAL = "SIGN_BIG_AND_EQUAL";
    public static final String SIGN_EQUAL = "SIGN_EQUAL";
    public static final String SIGN_NOT_EQUAL = "SIGN_NOT_EQUAL";
    public static final String LogicType_AND = "and";
    public static final String LogicType_OR = "or";
    public static final String LogicType_NOT = "not";
    public static final String BIND_VOLUME_DOWN = "vlume_down";
    public static final String BIND_VOLUME_UP = "vlume_up";
    public static final String BIND_VOLUME_DOWN_LONG = "vlume_down_long";
    public static final String BIND_VOLUME_UP_LONG = "vlume_up_long";
    public static final String BIND_LONG_HOME = "long_home";
    public static final String BIND_LONG_RECNET = "long_recent";
    public static final String BIND_LONG_BACK = "long_back";
    public static final String BIND_SHAKE = "shake";
    public static final String BIND_ICON = "bind_icon";
    public static final String BIND_SHORT_CUT = "bind_shortcut";
    public static final String BIND_AS_BUTTON = "as_button";

    // record auto state
    public static final int DOAUTO_TYPE_START = 101;
    public static final int DOAUTO_TYPE_PAUSE = 102;
    public static final int DOAUTO_TYPE_RESUME = 103;
    public static final int DOAUTO_TYPE_STOP = 104;
    public static final int DOAUTO_TYPE_START_ACTION = 105;
    public static final int DOAUTO_TYPE_GOTO = 106;
    public static final int DOAUTO_TYPE_START_FROM_REPEAT = 107;
    public static final int DOAUTO_TYPE_START_FROM_NUM = 108;
    public static final int DOAUTO_TYPE_START_ACTIONList = 109;

}
