// Stand-in for the obfuscated library's observer handle (x.X_2) that registers in Scheduler.buckets.
package x

class X_2
