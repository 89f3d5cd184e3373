/*
 * Static accessors that each return one fixed code as a decimal string. They hold no state and
 * need no call order. The two alias methods return another accessor's value by calling it, so they
 * always match their target. Every literal here parses with Integer.parseInt, the lowest being
 * -11800003, well inside int range.
 */
package unnamed;

/**
 * Only static methods exist here; the implicit public constructor can still create instances,
 * which carry no data.
 */
public class SwitchSettings {
    /**
     * Each accessor returns a string literal, so every call yields the same interned String
     * instance. Compare with equals when the other side comes from parsing or network data, since
     * that text is a different object.
     */
    public static String code24(){
        return "24";
    }
    public static String code265(){
        return "265";
    }
    public static String code322(){
        return "322";
    }
    public static String code20(){
        return "20";
    }
    public static String code269(){
        return "269";
    }
    public static String code319(){
        return "319";
    }
    public static String code27(){
        return "27";
    }
    public static String code252(){
        return "252";
    }
    public static String code325(){
        return "325";
    }
    public static String code352(){
        return "352";
    }
    /**
     * Delegates to code350 rather than repeating the literal, so editing code350 changes this
     * value too; calling a static method declared later in the class is legal in Java.
     */
    public static String sameAsCode350(){
        return code350();
    }
    public static String code296(){
        return "296";
    }
    public static String code376(){
        return "376";
    }
    public static String code268(){
        return "268";
    }
    public static String code317(){
        return "317";
    }
    public static String code378(){
        return "378";
    }
    public static String code266(){
        return "266";
    }
    public static String code309(){
        return "309";
    }
    public static String code285(){
        return "285";
    }
    public static String code267(){
        return "267";
    }
    public static String code314(){
        return "314";
    }
    /**
     * Method names follow the pattern code plus the returned number, and declaration order is not
     * numeric, so look values up by name rather than by position.
     */
    public static String code15(){
        return "15";
    }
    public static String code270(){
        return "270";
    }
    public static String code315(){
        return "315";
    }
    /**
     * Like every accessor here, this never returns null or an empty string, so results can serve
     * as map keys or be appended without checks.
     */
    public static String code71(){
        return "71";
    }
    public static String code327(){
        return "327";
    }
    public static String code310(){
        return "310";
    }
    public static String code19(){
        return "19";
    }
    public static String code339(){
        return "339";
    }
    public static String code313(){
        return "313";
    }
    public static String code13(){
        return "13";
    }
    public static String code329(){
        return "329";
    }
    public static String code308(){
        return "308";
    }
    public static String code12(){
        return "12";
    }
    public static String code336(){
        return "336";
    }
    public static String code312(){
        return "312";
    }
    public static String code14(){
        return "14";
    }
    public static String code337(){
        return "337";
    }
    public static String code316(){
        return "316";
    }
    public static String code17(){
        return "17";
    }
    public static String code330(){
        return "330";
    }
    public static String code311(){
        return "311";
    }
    public static String code11(){
        return "11";
    }
    public static String code332(){
        return "332";
    }
    public static String code287(){
        return "287";
    }
    public static String code16(){
        return "16";
    }
    public static String code333(){
        return "333";
    }
    public static String code254(){
        return "254";
    }
    public static String code18(){
        return "18";
    }
    public static String code335(){
        return "335";
    }
    public static String code8(){
        return "8";
    }
    /**
     * Single-digit codes have no padding: code3 returns "3", not "03". A string comparison with a
     * zero-padded value fails, while comparing parsed ints succeeds.
     */
    public static String code3(){
        return "3";
    }
    public static String code328(){
        return "328";
    }
    public static String code273(){
        return "273";
    }
    public static String code49(){
        return "49";
    }
    public static String code334(){
        return "334";
    }
    public static String code277(){
        return "277";
    }
    public static String code60(){
        return "60";
    }
    public static String code338(){
        return "338";
    }
    public static String code276(){
        return "276";
    }
    public static String code59(){
        return "59";
    }
    public static String code295(){
        return "295";
    }
    public static String code274(){
        return "274";
    }
    public static String code48(){
        return "48";
    }
    public static String code307(){
        return "307";
    }
    public static String code275(){
        return "275";
    }
    public static String code58(){
        return "58";
    }
    public static String code298(){
        return "298";
    }
    public static String code278(){
        return "278";
    }
    public static String code55(){
        return "55";
    }
    public static String code303(){
        return "303";
    }
    public static String code4(){
        return "4";
    }
    public static String code56(){
        return "56";
    }
    public static String code305(){
        return "305";
    }
    public static String code366(){
        return "366";
    }
    public static String code51(){
        return "51";
    }
    public static String code299(){
        return "299";
    }
    public static String code229(){
        return "229";
    }
    public static String code375(){
        return "375";
    }
    public static String code78(){
        return "78";
    }
    public static String code302(){
        return "302";
    }
    public static String code373(){
        return "373";
    }
    /**
     * String order differs from numeric order: sorting code2() and code11() as strings puts "11"
     * first because '1' precedes '2', while parsed ints put 2 first.
     */
    public static String code2(){
        return "2";
    }
    public static String code52(){
        return "52";
    }
    public static String code297(){
        return "297";
    }
    public static String code368(){
        return "368";
    }
    public static String code290(){
        return "290";
    }
    public static String code76(){
        return "76";
    }
    public static String code301(){
        return "301";
    }
    public static String code371(){
        return "371";
    }
    public static String code41(){
        return "41";
    }
    public static String code53(){
        return "53";
    }
    public static String code306(){
        return "306";
    }
    public static String code367(){
        return "367";
    }
    public static String code38(){
        return "38";
    }
    public static String code54(){
        return "54";
    }
    public static String code300(){
        return "300";
    }
    /**
     * Positive values run from one to three digits, but the signed one is nine characters long, so
     * any fixed-width field must allow nine.
     */
    public static String code379(){
        return "379";
    }
    public static String code238(){
        return "238";
    }
    public static String code79(){
        return "79";
    }
    public static String code10(){
        return "10";
    }
    public static String code380(){
        return "380";
    }
    public static String code39(){
        return "39";
    }
    public static String code57(){
        return "57";
    }
    public static String code6(){
        return "6";
    }
    public static String code73(){
        return "73";
    }
    public static String code37(){
        return "37";
    }
    public static String code77(){
        return "77";
    }
    public static String code256(){
        return "256";
    }
    public static String code68(){
        return "68";
    }
    public static String code36(){
        return "36";
    }
    public static String code236(){
        return "236";
    }
    public static String code260(){
        return "260";
    }
    public static String code30(){
        return "30";
    }
    public static String code46(){
        return "46";
    }
    public static String code365(){
        return "365";
    }
    public static String code259(){
        return "259";
    }
    public static String code31(){
        return "31";
    }
    public static String code44(){
        return "44";
    }
    public static String code50(){
        return "50";
    }
    public static String code257(){
        return "257";
    }
    public static String code29(){
        return "29";
    }
    public static String code43(){
        return "43";
    }
    /**
     * Changing this literal also changes what sameAsCode350 returns, since that alias calls this
     * method.
     */
    public static String code350(){
        return "350";
    }
    public static String code258(){
        return "258";
    }
    public static String code67(){
        return "67";
    }
    public static String code45(){
        return "45";
    }
    /**
     * sameAsCode349 calls this method, so both move together if this literal is edited.
     */
    public static String code349(){
        return "349";
    }
    public static String code261(){
        return "261";
    }
    public static String code374(){
        return "374";
    }
    public static String code40(){
        return "40";
    }
    public static String code381(){
        return "381";
    }
    public static String code262(){
        return "262";
    }
    public static String code351(){
        return "351";
    }
    public static String code372(){
        return "372";
    }
    public static String code293(){
        return "293";
    }
    public static String code263(){
        return "263";
    }
    public static String code348(){
        return "348";
    }
    public static String code75(){
        return "75";
    }
    public static String code382(){
        return "382";
    }
    public static String code245(){
        return "245";
    }
    public static String code353(){
        return "353";
    }
    public static String code70(){
        return "70";
    }
    public static String code294(){
        return "294";
    }
    public static String code246(){
        return "246";
    }
    public static String code5(){
        return "5";
    }
    public static String code33(){
        return "33";
    }
    public static String code377(){
        return "377";
    }
    public static String code249(){
        return "249";
    }
    public static String code66(){
        return "66";
    }
    public static String code34(){
        return "34";
    }
    public static String code1(){
        return "1";
    }
    /**
     * Returns code349's result, so sameAsCode349().equals(code349()) holds; both resolve to the
     * same literal, so the references are identical too.
     */
    public static String sameAsCode349(){
        return code349();
    }
    public static String code63(){
        return "63";
    }
    public static String code32(){
        return "32";
    }
    public static String code279(){
        return "279";
    }
    public static String code247(){
        return "247";
    }
    public static String code62(){
        return "62";
    }
    public static String code69(){
        return "69";
    }
    public static String code283(){
        return "283";
    }
    public static String code318(){
        return "318";
    }
    public static String code65(){
        return "65";
    }
    public static String code26(){
        return "26";
    }
    public static String code282(){
        return "282";
    }
    public static String code326(){
        return "326";
    }
    public static String code64(){
        return "64";
    }
    public static String code22(){
        return "22";
    }
    public static String code280(){
        return "280";
    }
    public static String code320(){
        return "320";
    }
    /**
     * The one value with a sign. The minus is part of the string, so Integer.parseInt gives
     * -11800003, and a check that accepts digits only would reject it.
     */
    public static String codeMinus11800003(){
        return "-11800003";
    }
    public static String code28(){
        return "28";
    }
    public static String code281(){
        return "281";
    }
    public static String code323(){
        return "323";
    }
    /**
     * 383 is the largest value returned; parsed as ints, the values here span -11800003 to 383.
     */
    public static String code383(){
        return "383";
    }
    public static String code23(){
        return "23";
    }
    public static String code284(){
        return "284";
    }
    public static String code324(){
        return "324";
    }
    public static String code21(){
        return "21";
    }
    public static String code7(){
        return "7";
    }
    /**
     * Callers bind by method name, so a new accessor can be declared anywhere in the class without
     * affecting existing ones.
     */
    public static String code321(){
        return "321";
    }
}
