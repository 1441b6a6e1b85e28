// Stand-in for the log transport's uploader; [i] is the store whose metrics it resets.
package o5

class k_2(@JvmField val i: p5.c_2)
