package bridge

/** IndividualRoute's class-level companion (IndividualRoute.SERIALIZER); nothing calls a member of it. */
class LegacySerializer
