package com.prilavio.micromind;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.facebook.stetho.Stetho;
import com.tencent.bugly.crashreport.CrashReport;

/**
 主要responsibility：负责应用程序的基本初始化（Stetho 与 Bugly）。
 该类继承自 Application 类，用于管理应用程序的生命周期，并提供全局 Context 获取功能。
 */
public final class AppApplication extends Application {

    // 应用的全局上下文，供需要访问应用级资源的组件使用
    public static Context context;

    /**
     * Static holder that forwards to getContext; its constructor argument is ignored.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion AppContextProvider = Companion;

    /**
     获取应用的全局上下文。

     @return 返回存储的应用级别的上下文对象。
     */
    public static final Context getContext() {
        // Null until onCreate has run, so callers reached before application start get null.
        return context; // 返回应用的全局上下文对象。
    }

    /**
     应用初始化时调用的方法，负责保存全局上下文并初始化调试与崩溃上报工具。
     */
    @Override // 重写父类的方法，每次应用启动时都会执行这里的内容。
    public void onCreate() {
        super.onCreate();
        // Stored before the library initialisations so anything they trigger can already read
        // getContext.
        context = this.getApplicationContext(); // 将该应用的上下文存储到 context 中。

        //接入Stetho
        Stetho.initializeWithDefaults(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     コンパニオンオブジェクトとして、グローバルにアクセス可能なメソッドを定義します。
     */
    public final static class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * 获取应用的全局上下文。
         *
         * @return 返回存储的应用级别的上下文对象。
         */
        public final Context getContext() {
            return AppApplication.getContext();
        }
    }

}
