package com.ss.android.ugc.aweme.pns.consentapi;

public final class R {
    private R() {}

    public static final class attr {
        public static int AssistColorAzure = 0x7f030000;
        
        public static int AssistColorBlue = 0x7f030001;
        
        public static int AssistColorCelulean = 0x7f030002;
        
        public static int AssistColorGreen = 0x7f030003;
        
        public static int AssistColorOrange = 0x7f030004;
        
        public static int AssistColorPurple = 0x7f030005;
        
        public static int AssistColorRed = 0x7f030006;
        
        public static int AssistColorResso = 0x7f030007;
        
        public static int AssistColorYellow = 0x7f030008;
        
        public static int BGBase = 0x7f030009;
        
        public static int BGBrand = 0x7f03000a;
        
        public static int BGCreation = 0x7f03000b;
        
        public static int BGCreation2 = 0x7f03000c;
        
        public static int BGCreation3 = 0x7f03000d;
        
        public static int BGInput = 0x7f03000e;
        
        public static int BGInput2 = 0x7f03000f;
        
        public static int BGInverse3 = 0x7f030010;
        
        public static int BGLevitation = 0x7f030011;
        
        public static int BGPlaceholderDefault = 0x7f030012;
        
        public static int BGPlaceholderOpaque = 0x7f030013;
        
        public static int BGPrimary = 0x7f030014;
        
        public static int BGPrimary2 = 0x7f030015;
        
        public static int BGQuaternary = 0x7f030016;
        
        public static int BGQuinary = 0x7f030017;
        
        public static int BGReverse = 0x7f030018;
        
        public static int BGReverse2 = 0x7f030019;
        
        public static int BGSecondary = 0x7f03001a;
        
        public static int BGSecondary2 = 0x7f03001b;
        
        public static int BGTertiary = 0x7f03001c;
        
        public static int BGTertiary2 = 0x7f03001d;
        
        public static int BGView = 0x7f03001e;
        
        public static int BGView2 = 0x7f03001f;
        
        public static int ConstBGBrand = 0x7f030020;
        
        public static int ConstBGContainer = 0x7f030021;
        
        public static int ConstBGContainer2 = 0x7f030022;
        
        public static int ConstBGContainer3 = 0x7f030023;
        
        public static int ConstBGInverse = 0x7f030024;
        
        public static int ConstBGInverse1 = 0x7f030025;
        
        public static int ConstBGInverse2 = 0x7f030026;
        
        public static int ConstBGInverse3 = 0x7f030027;
        
        public static int ConstBGInverse4 = 0x7f030028;
        
        public static int ConstBGInverse5 = 0x7f030029;
        
        public static int ConstBGInverseOpaque = 0x7f03002a;
        
        public static int ConstBGMat = 0x7f03002b;
        
        public static int ConstBGMat2 = 0x7f03002c;
        
        public static int ConstBGPlaceholderOpaque = 0x7f03002d;
        
        public static int ConstBGSecondary = 0x7f03002e;
        
        public static int ConstInteractStatePressedMaskLightInverse = 0x7f03002f;
        
        public static int ConstInteractStatePressedMaskStrongInverse = 0x7f030030;
        
        public static int ConstLineInverse = 0x7f030031;
        
        public static int ConstLineInverse2 = 0x7f030032;
        
        public static int ConstTextInverse = 0x7f030033;
        
        public static int ConstTextInverse2 = 0x7f030034;
        
        public static int ConstTextInverse3 = 0x7f030035;
        
        public static int ConstTextInverse4 = 0x7f030036;
        
        public static int ConstTextInverse5 = 0x7f030037;
        
        public static int ConstTextPrimary = 0x7f030038;
        
        public static int InteractStatePressedMaskLight = 0x7f030039;
        
        public static int LineDarker = 0x7f03003a;
        
        public static int LineInput = 0x7f03003b;
        
        public static int LineInverse = 0x7f03003c;
        
        public static int LinePrimary = 0x7f03003d;
        
        public static int LinePrimary2 = 0x7f03003e;
        
        public static int LineReverse2 = 0x7f03003f;
        
        public static int LineReverse3 = 0x7f030040;
        
        public static int LineSecondary = 0x7f030041;
        
        public static int LineSecondary2 = 0x7f030042;
        
        public static int LineSecondary3 = 0x7f030043;
        
        public static int Link = 0x7f030044;
        
        public static int Link2 = 0x7f030045;
        
        public static int Link3 = 0x7f030046;
        
        public static int LiveColorEnd = 0x7f030047;
        
        public static int LiveColorStart = 0x7f030048;
        
        public static int Negative = 0x7f030049;
        
        public static int Positive = 0x7f03004a;
        
        public static int Positive2 = 0x7f03004b;
        
        public static int Primary = 0x7f03004c;
        
        public static int Primary2 = 0x7f03004d;
        
        public static int SDPrimary = 0x7f03004e;
        
        public static int SDSecondary = 0x7f03004f;
        
        public static int SDTertiary = 0x7f030050;
        
        public static int Secondary = 0x7f030051;
        
        public static int Secondary2 = 0x7f030052;
        
        public static int ShadowPrimary = 0x7f030053;
        
        public static int ShadowSecondary = 0x7f030054;
        
        public static int StoryColorEnd = 0x7f030055;
        
        public static int StoryColorMiddle = 0x7f030056;
        
        public static int StoryColorStart = 0x7f030057;
        
        public static int TagBrownBG = 0x7f030058;
        
        public static int TagBrownText = 0x7f030059;
        
        public static int TagGreenBG = 0x7f03005a;
        
        public static int TagGreenText = 0x7f03005b;
        
        public static int TagPurpleBG = 0x7f03005c;
        
        public static int TagPurpleText = 0x7f03005d;
        
        public static int TextPrimary = 0x7f03005e;
        
        public static int TextQuaternary = 0x7f03005f;
        
        public static int TextReverse = 0x7f030060;
        
        public static int TextReverse2 = 0x7f030061;
        
        public static int TextReverse3 = 0x7f030062;
        
        public static int TextReverse4 = 0x7f030063;
        
        public static int TextSecondary = 0x7f030064;
        
        public static int TextTertiary = 0x7f030065;
        
        public static int TextTertiary2 = 0x7f030066;
        
        public static int TextTertiaryAlt = 0x7f030067;
        
        public static int ToastDefault = 0x7f030068;
        
        public static int ToastNegative = 0x7f030069;
        
        private attr() {}
    }

    public static final class color {
        public static int BGPrimary = 0x7f050000;
        
        public static int TextPrimary = 0x7f050002;
        
        public static int TextSecondary = 0x7f050003;
        
        private color() {}
    }
}
