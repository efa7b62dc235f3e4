/*
 * Keeps one lazily created instance of each repository in static fields. Every provide method and
 * reset synchronize on the class, so concurrent first calls share a single instance. After reset,
 * the next provide call builds a fresh object, while callers keep any reference they already hold.
 */
package com.zalravia.logicprocessor.model;

import com.zalravia.logicprocessor.model.config.YQConfigRepository;
import com.zalravia.logicprocessor.model.course.repository.YQCourseRepository;
import com.zalravia.logicprocessor.model.message.YQMessageRepository;
import com.zalravia.logicprocessor.model.mission.YQMapsRepository;
import com.zalravia.logicprocessor.model.user.YQUserRepository;

/**
 * 提供各接口仓库；reset() 丢弃已创建的仓库，切换服务器后重新创建
 */
public class Injection {

    private static YQUserRepository userRepository;
    private static YQConfigRepository configRepository;
    private static YQMapsRepository mapsRepository;
    private static YQMessageRepository messageRepository;
    private static YQCourseRepository courseRepository;

    /**
     * The first call constructs the repository, and later calls return that same object until
     * reset clears the field.
     */
    public static synchronized YQUserRepository provideUserRepository() {
        if (userRepository == null) {
            userRepository = new YQUserRepository();
        }
        return userRepository;
    }

    public static synchronized YQConfigRepository provideConfigRepository() {
        if (configRepository == null) {
            configRepository = new YQConfigRepository();
        }
        return configRepository;
    }

    public static synchronized YQMapsRepository provideMapsRepository() {
        if (mapsRepository == null) {
            mapsRepository = new YQMapsRepository();
        }
        return mapsRepository;
    }

    public static synchronized YQMessageRepository provideMessageRepository() {
        if (messageRepository == null) {
            messageRepository = new YQMessageRepository();
        }
        return messageRepository;
    }

    public static synchronized YQCourseRepository provideCourseRepository() {
        if (courseRepository == null) {
            courseRepository = new YQCourseRepository();
        }
        return courseRepository;
    }

    /**
     * Only drops the references. YQRetrofitHelper keeps its chosen server address until its own
     * reset is called.
     */
    public static synchronized void reset() {
        userRepository = null;
        configRepository = null;
        mapsRepository = null;
        messageRepository = null;
        courseRepository = null;
    }
}
