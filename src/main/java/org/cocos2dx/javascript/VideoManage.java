/*
 * Holds two parallel lists from the server: ad platform codes and placement ids. loadJiliShiping
 * asks the platform at CurrentIndex to preload a rewarded video. PlayJiLiVideo plays from the
 * first platform whose ad is ready, then restarts preloading from the first entry. All state is
 * static, and initServerPercentage must run before either method, since both read video_adv.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.javascript.csj.CSJJiliActivty;
import org.cocos2dx.javascript.gdt.GDTJiLiActivty;
import org.cocos2dx.javascript.ks.KSJiLiActivty;
import org.cocos2dx.javascript.sigomb.SigmobJiLiActivity;

// 统一视频管理
public class VideoManage {

    private static String[] video_adv;
    private static String[] video_pid;

    public static int CurrentIndex = 0;
    public static String CurrentVideoName = "" ;


    public static void initServerPercentage(String str, String pid)
    {
        // The pipe is escaped because split takes a regex. For example, "CSJ|KS" with "111|222"
        // gives CSJ with placement 111 and KS with placement 222.
        String[] strs = str.split("\\|");
        video_adv = new String[strs.length];
        for(int i = 0; i < strs.length; i++)
        {
            video_adv[i] = strs[i];
        }


        String[] pids = pid.split("\\|");
        video_pid = new String[pids.length] ;
        for(int i = 0; i < pids.length; i++)
        {
            video_pid[i] = pids[i];
        }

        // Indexes video_pid with video_adv's indices, so pid needs at least as many entries as
        // str.
        for(int i = 0;i<video_adv.length;i++)
        {
            Constants.GameLog("video_adv = "+video_adv[i] + "" + i);
            Constants.GameLog("video_pid = "+video_pid[i] + "" + i) ;
        }

        loadJiliShiping(1) ;
    }

    public static void loadJiliShiping(int isReload)
    {
        // Passing 1 restarts at the first entry; any other value moves to the next entry.
        if(isReload==1)
        {
            CurrentIndex = 0;
        }
        else
        {
            CurrentIndex++;
        }
        // Each call issues at most one load request, and passing the end resets the index to 0
        // without requesting anything.
        if(CurrentIndex>=video_adv.length)
        {
            CurrentIndex = 0 ;
            return;
        }
        Constants.GameLog( "" + video_adv[CurrentIndex]  + "]  CurrentIndex = "+CurrentIndex + "  video_pid[CurrentIndex] + " +video_pid[CurrentIndex]);



        //当前广告正是记录的广告时，不进行请求，直接请求下一个
        if(CurrentVideoName == video_adv[CurrentIndex]  )
        {
            // Recurses to the following entry; the end-of-list check above ends the recursion.
            loadJiliShiping(0) ;
            return;
        }


        //按广告平台分发请求
        String adv = video_adv[CurrentIndex];
        // Codes other than the four listed issue no request and do not advance the index.
        switch (adv){
            case "CSJ":
                Constants.GameLog("");
                CSJJiliActivty.loadJiLiAd(video_pid[CurrentIndex]) ;
                break;
            case "YLH":
                Constants.GameLog("");
                GDTJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "KS":
                Constants.GameLog("请求加载 快手");
                KSJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "SB":
                Constants.GameLog("");
                SigmobJiLiActivity.loadJiLiAd(video_pid[CurrentIndex]) ;
                break;
        }
    }


    public static void PlayJiLiVideo(){

        CurrentVideoName = "";

        // List order is the priority order. The loop stops at the first platform whose
        // Verification is true, because CurrentVideoName is then no longer empty.
        for(int i = 0;i<video_adv.length && CurrentVideoName.equals("");i++)
        {
            Constants.GameLog("" + video_adv[i]);
            String adv = video_adv[i];
            switch (adv){
                case "CSJ":
                    //如果有广告，则存进来展示
                    if(CSJJiliActivty.Verification())
                    {
                        CSJJiliActivty.playJili();
                        CurrentVideoName = "CSJ" ;
                    }
                    break;
                case "YLH":

                    if(GDTJiLiActivty.Verification())
                    {
                        GDTJiLiActivty.playJili();
                        CurrentVideoName = "YLH";
                    }
                    break;
                case "KS":
                    if(KSJiLiActivty.Verification())
                    {
                        KSJiLiActivty.playJili();
                        CurrentVideoName = "KS";
                    }
                    break;
                case "SB":
                    if(SigmobJiLiActivity.Verification())
                    {
                        SigmobJiLiActivity.playJili();
                        CurrentVideoName = "SB";
                    }
                    break;
            }
        }
        //说明没有找到视频，通知游戏播放失败
        if(CurrentVideoName.equals(""))
        {
            AppActivity.VideoFailure(0);
            return;
        }

        // After a successful play, preloading starts over from the first entry.
        CurrentIndex = 0;
        loadJiliShiping(1) ;

    }
    public static void PlayQuanPingVideo()
    {

    }


}
