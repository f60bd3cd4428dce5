/*
 * Work that UtilLib.handlerDelay runs on the main thread after a delay.
 */
package zensaria.myinterface;

public interface IHandler {
    void doWork();
}
