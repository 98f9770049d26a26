package app.timer.core;

/**
 * 计时器定义
 */
public interface TimerContract {

}
