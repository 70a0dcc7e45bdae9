package com.belvolor.jsclou.technolife;

// Class ini dipakai untuk mengatur server address untuk login.
public class AppConfig {
    public static String URL_LOGIN = Config.main_url+"index.php/techno_login/login";
}
