// Stand-in for AndroidX work's worker result.
package work;

/**
 * Empty and concrete in this stub, unlike AndroidX ListenableWorker.Result, which is abstract and
 * is built through success(), failure() or retry().
 */
public class WorkResult {
}
