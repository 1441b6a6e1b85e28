// Stand-in for the media library's track description (L1.n_2); only cast to.
package L1

class n_2
